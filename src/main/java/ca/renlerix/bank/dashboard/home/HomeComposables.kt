/*
 * Holds two reusable lazy-list item lambdas: one calls LazyItemSpacer, and the other creates a
 * SpacerItemContent and invokes it with the current item scope.
 */
package ca.renlerix.bank.dashboard.home

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
object HomeComposables {
  public val itemContentLambda: @Composable LazyItemScope.() -> Unit = { LazyItemSpacer() }

  public val spacerItemLambda: @Composable LazyItemScope.() -> Unit = { SpacerItemContent().invoke(this) }
}
