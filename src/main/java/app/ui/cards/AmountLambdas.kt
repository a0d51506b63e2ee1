/*
 * Holds eight composable callbacks that each take a string. lambdaC, lambdaD, lambdaE, lambdaF and
 * lambdaH pass the string to a text composable of this package. lambdaA, lambdaB and lambdaG
 * ignore it, build a new object and invoke it with the current composer and 0.
 */
package app.ui.cards

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

object AmountLambdas {
    val lambdaA: @Composable (String) -> Unit = { ErrorMessageLambda().invoke(currentComposer, 0) }
    val lambdaB: @Composable (String) -> Unit = { IconLambda().invoke(currentComposer, 0) }
    val lambdaC: @Composable (String) -> Unit = { it -> StyledTextComposable(it) }
    val lambdaD: @Composable (String) -> Unit = { it -> PlainTextComposable(it) }
    val lambdaE: @Composable (String) -> Unit = { it -> StyledLabelComposable(it) }
    val lambdaF: @Composable (String) -> Unit = { it -> PlainLabelComposable(it) }
    val lambdaG: @Composable (String) -> Unit = { InteracPreviewComposable().invoke(currentComposer, 0) }
    val lambdaH: @Composable (String) -> Unit = { it -> WhiteTextComposable(it) }
}
