package app.ui.cards

import androidx.compose.runtime.Composable

object SummaryLambdas {
    /**
     * summaryLambdaAlt differs only in using the secondary title style.
     */
    val summaryLambda: @Composable (String) -> Unit = { text ->
        DefaultTitleLambda(text)
    }
    val summaryLambdaAlt: @Composable (String) -> Unit = { text ->
        SecondaryTitleLambda(text)
    }
}
