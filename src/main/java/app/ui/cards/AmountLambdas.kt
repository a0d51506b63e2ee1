package app.ui.cards

import androidx.compose.runtime.Composable

/**
 * lambdaC and lambdaE render the same output, as do lambdaD and lambdaF.
 */
object AmountLambdas {
    val lambdaA: @Composable (String) -> Unit = { it -> CryptoException(it) }
    val lambdaB: @Composable (String) -> Unit = { it -> IconLambda(it) }
    val lambdaC: @Composable (String) -> Unit = { it -> StyledTextComposable(it) }
    val lambdaD: @Composable (String) -> Unit = { it -> PlainTextComposable(it) }
    val lambdaE: @Composable (String) -> Unit = { it -> StyledLabelComposable(it) }
    val lambdaF: @Composable (String) -> Unit = { it -> PlainLabelComposable(it) }
    val lambdaG: @Composable (String) -> Unit = { it -> InteracPreviewComposable(it) }
    val lambdaH: @Composable (String) -> Unit = { it -> WhiteTextComposable(it) }
}
