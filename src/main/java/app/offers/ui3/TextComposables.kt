/*
 * Holds two composable lambdas, each drawing a given string with buttonText in ColorToken.RED, for
 * callers that take a text slot as a parameter.
 */
package app.offers.ui3

import androidx.compose.runtime.Composable
import app.compose.semantics.buttonText
import app.ui.color.ColorToken
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
object TextComposables {
    val redTextLambda: @Composable (String) -> Unit = { text ->
        buttonText(text, color = ColorToken.RED.color)
    }
    /**
     * Renders exactly like redTextLambda, passing the text to buttonText with the same red token.
     */
    val errorTextLambda: @Composable (String) -> Unit = { text ->
        buttonText(text, color = ColorToken.RED.color)
    }
}
