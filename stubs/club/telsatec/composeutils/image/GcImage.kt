// Stand-in for the maker's own image view (club.telsatec.composeutils.image), which is not published:
// shows an image file decoded with Skia.
package club.telsatec.composeutils.image

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonSkippableComposable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toComposeImageBitmap
import androidx.compose.ui.layout.ContentScale
import java.io.File

/** Runs with each recomposition of its caller, so that a file replaced under the same name is read again. */
@NonSkippableComposable
@Composable
fun GcImage(imageSpec: String, modifier: Modifier = Modifier, description: String? = null, contentScale: ContentScale = ContentScale.Fit) {
    val file = File(imageSpec)
    val bitmap = remember(imageSpec, file.lastModified()) {
        runCatching { org.jetbrains.skia.Image.makeFromEncoded(file.readBytes()).toComposeImageBitmap() }.getOrNull()
    } ?: return
    Image(bitmap = bitmap, contentDescription = description, modifier = modifier, contentScale = contentScale)
}
