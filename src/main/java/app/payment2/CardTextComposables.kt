/*
 * Holds one shared composable lambda that renders a string as white body text through
 * CardTextContent.
 */
package app.payment2

import androidx.compose.runtime.Composable
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
object CardTextComposables {
    val textLambda: @Composable (String) -> Unit = { CardTextContent()(it) }
}
