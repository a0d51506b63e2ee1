/*
 * Holds composable lambdas, created once with the object, that forward to this package's text and
 * block composables for use as content slots.
 */
package app.payment2

import androidx.compose.runtime.Composable

internal object PaymentComposables2 {
    /**
     * Takes no argument and renders the block with an empty label and empty text.
     */
    val sitboContentLambda: @Composable () -> Unit = { SitboContentBlock("", "") }
    val plainTextLambda: @Composable (String) -> Unit = { PlainTextLine(it) }
    val styledTextLambda: @Composable (String) -> Unit = { StyledTextLine(it) }
    val plainTextLambdaAlt: @Composable (String) -> Unit = { PlainTextLine(it) }
    val styledTextAltLambda: @Composable (String) -> Unit = { StyledTextLineAlt(it) }
    val availableTextLambda: @Composable (String) -> Unit = { AvailableTextLine(it) }
    val whiteTextLambda: @Composable () -> Unit = { WhiteTextLine("") }
    val whiteTextAltLambda: @Composable (String) -> Unit = { WhiteTextLineAlt(it) }

}
