package com.telsatec.dorleno.platform

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

// Desktop has no storage permission to ask for, so the request always succeeds.
@Composable
fun rememberStoragePermissionRequest(): suspend () -> Boolean {
    // remember keeps one lambda instance across recompositions, so callers get a stable reference.
    return remember<suspend () -> Boolean> { { true } }
}
