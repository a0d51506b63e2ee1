/*
 * Centers a full-size loading indicator by hosting a view-based loader inside Compose. The factory
 * is remembered, so AndroidView gets the same LottieViewFactory instance across recompositions.
 */
@file:JvmName("LottieLoaderKt")

package ca.renlerix.retail.loyalty.compose.widget

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

@Composable
fun LottieLoader() {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        AndroidView(
            factory = remember { LottieViewFactory() }
        )
    }
}
