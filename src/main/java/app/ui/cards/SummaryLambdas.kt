/*
 * Holds two composable string callbacks that ignore their string. Each invokes a new
 * DefaultTitleLambda or SecondaryTitleLambda with the current composer.
 */
package app.ui.cards

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

object SummaryLambdas {
    val summaryLambda: @Composable (String) -> Unit = { text ->
        DefaultTitleLambda().invoke(currentComposer, 0)
    }
    val summaryLambdaAlt: @Composable (String) -> Unit = { text ->
        SecondaryTitleLambda().invoke(currentComposer, 0)
    }
}
