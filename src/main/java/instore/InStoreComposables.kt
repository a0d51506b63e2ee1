/*
 * Holds the in-store screen's Compose content as a lambda that draws an empty box filling all the
 * space it is given.
 */
package instore

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Compose content of the in-store screen.
 */
object InStoreComposables {
    val screenContent: @Composable () -> Unit = {
        Box(modifier = Modifier.fillMaxSize())
    }
}
