/*
 * Builds one lazily filled map per resource kind, from resource name to resource object, by
 * running collector functions into a fresh mutable map. Each map is built on first access and then
 * reused.
 */
package dorleno.composeapp.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.StringResource

/**
 * Typed as a read-only Map, which hides the mutable map used while filling it.
 */
@OptIn(InternalResourceApi::class)
val Res.allDrawableResources: Map<String, DrawableResource> by lazy { 
    mutableMapOf<String, DrawableResource>().also { map ->
        _collectCommonMainDrawable0Resources(map)
    }
}

/**
 * Four string collectors write into the same map in order, so if two of them add the same key, the
 * later value wins.
 */
@OptIn(InternalResourceApi::class)
val Res.allStringResources: Map<String, StringResource> by lazy { 
    mutableMapOf<String, StringResource>().also { map ->
        _collectCommonMainString0Resources(map)
        _collectCommonMainString1Resources(map)
        _collectCommonMainString2Resources(map)
        _collectCommonMainString3Resources(map)
    }
}

/**
 * The string-array, plural and font maps run no collectors, so they are always empty.
 */
@OptIn(InternalResourceApi::class)
val Res.allStringArrayResources: Map<String, StringArrayResource> by lazy { 
    mutableMapOf<String, StringArrayResource>().also { map ->


    }
}

@OptIn(InternalResourceApi::class)
val Res.allPluralStringResources: Map<String, PluralStringResource> by lazy { 
    mutableMapOf<String, PluralStringResource>().also { map ->

    }
}

@OptIn(InternalResourceApi::class)
val Res.allFontResources: Map<String, FontResource> by lazy { 
    mutableMapOf<String, FontResource>().also { map ->

    }
}
