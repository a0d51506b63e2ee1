package ca.renlerix.bank.dashboard.home

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
object HomeComposables {
  /**
   * Each lambda is built once and shared, so every item that uses it gets the same instance.
   */
  public val itemContentLambda: ComposableLambda = composableLambdaInstance(-1346489418, false,
      LazyItemSpacer())

  public val spacerItemLambda: ComposableLambda = composableLambdaInstance(-1700742418, false,
      SpacerItemContent())
}
