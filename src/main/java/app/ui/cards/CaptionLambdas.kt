/*
 * Exposes CaptionTextComposable as a reusable composable string callback.
 */
package app.ui.cards

import androidx.compose.runtime.Composable

object CaptionLambdas {
    val captionLambda: @Composable (String) -> Unit = { text ->
        CaptionTextComposable(text = text)
    }
}
