/*
 * Defines the root object that resource accessors attach to as extensions, plus a suspending byte
 * read and a URI lookup for raw files.
 */
package dorleno.composeapp.generated.resources

import org.jetbrains.compose.resources.ExperimentalResourceApi
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.readResourceBytes
import org.jetbrains.compose.resources.getResourceUri

@OptIn(ExperimentalResourceApi::class)
object Res {
  @OptIn(InternalResourceApi::class)
  suspend fun readBytes(path: String): ByteArray = readResourceBytes("composeResources/dorleno.composeapp.generated.resources/" + path)

  fun getUri(path: String): String = getResourceUri("composeResources/dorleno.composeapp.generated.resources/" + path)

  /**
   * These empty objects serve only as receivers for per-kind extension properties such as
   * Res.drawable.icon.
   */
  object drawable
  object string
  object array
  object plurals
  object font
}
