/*
 * Holds two shared composable lambdas that call ContentTextLambda and EmptyButtonLambda, passing
 * the current composer and 0 explicitly.
 */
package app.payment2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
object PaymentComposables {
    val contentLambda: @Composable () -> Unit =
        { ContentTextLambda().invoke(currentComposer, 0) }
    val contentLambdaAlt: @Composable () -> Unit =
        { EmptyButtonLambda().invoke(currentComposer, 0) }
}
