/*
 * Holds composable lambdas, created once with the object, for use as content slots.
 */
package app.payment2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

internal object ReviewComposables {
    /**
     * Each run builds a new ContentTextLambda2 and calls it with the current composer and 0.
     */
    val boldLambda: @Composable () -> Unit = { ContentTextLambda2().invoke(currentComposer, 0) }
    val subtitleLambda: @Composable () -> Unit = { ButtonLambda().invoke(currentComposer, 0) }
    val whiteLambda: @Composable (String) -> Unit = { WhiteTextLineAlt(it) }
}
