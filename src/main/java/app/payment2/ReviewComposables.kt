package app.payment2

import androidx.compose.runtime.Composable

/**
 * Built once, so each slot keeps one lambda instance across recompositions.
 */
internal object ReviewComposables {
    val boldLambda: @Composable (String) -> Unit = { text -> ContentTextLambda2(text = text) }
    val subtitleLambda: @Composable (String) -> Unit = { ButtonLambda(it) }
    val whiteLambda: @Composable (String) -> Unit = { WhiteTextLineAlt(it) }
}
