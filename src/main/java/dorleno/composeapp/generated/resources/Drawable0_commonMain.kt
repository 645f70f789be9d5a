/*
 * Declares the single drawable, icon, as a lazily created resource that points at its PNG under
 * the shared resource prefix. It also registers that drawable by name for the all-drawables map.
 */
package dorleno.composeapp.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceContentHash
import org.jetbrains.compose.resources.ResourceItem

private const val MD = "composeResources/dorleno.composeapp.generated.resources/"

@delegate:ResourceContentHash(hash = -279406961)
val Res.drawable.icon: DrawableResource by lazy { 
      DrawableResource("drawable:icon", setOf(
        ResourceItem(emptySet(), "${MD}drawable/icon.png", -1, -1),
      ))
    }

@InternalResourceApi
fun _collectCommonMainDrawable0Resources(map: MutableMap<String, DrawableResource>) {
  // The key "icon" matches the name after "drawable:" in the resource id.
  map.put("icon", Res.drawable.icon)
}
