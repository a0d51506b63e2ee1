package app.payment2

import androidx.compose.runtime.Composable
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Holds shared lambdas in an object, so callers reuse the same instances across recompositions.
 */
@Instrumented
object PaymentComposables {
    val contentLambda: @Composable () -> Unit =
        { BaseTransactionCard()() }
    val contentLambdaAlt: @Composable () -> Unit =
        { PaymentCardMenuAction()() }
}
