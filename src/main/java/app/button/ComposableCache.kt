package app.button

import androidx.compose.runtime.Composable

/**
 * Holds the default text renderers for ActionRow's three lines as shared instances, and each one
 * draws plain Text.
 */
internal object ComposableCache {
    val plainText: @Composable (String) -> Unit = TextLambdaOne
    val secondaryText: @Composable (String) -> Unit = TextLambdaTwo
    val tertiaryText: @Composable (String) -> Unit = TextLambdaThree
}
