package ca.renlerix.retail.loyalty.card_transactions.widgets

import androidx.compose.runtime.Composable

/**
 * This object contains the composable lambdas used by the slide out widget.
 */
internal object SlideOutComposables {
    /**
     * Passed as the sheet's dragHandle, so this empty lambda means no handle is drawn.
     */
    val titleLambda: @Composable () -> Unit = {}
    val headlineLambda: @Composable (String) -> Unit = { SlideOutHeadlineContent(it) }
    val bodyLambda: @Composable (String) -> Unit = { SlideOutBodyContent(it) }
    val whiteTextLambda: @Composable (String) -> Unit = { SlideOutWhiteTextContent(it) }
}
