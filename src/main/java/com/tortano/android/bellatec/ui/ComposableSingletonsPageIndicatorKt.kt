/*
 * Holds one stored composable lambda that renders PageIndicator with no arguments.
 */
package com.tortano.android.bellatec.ui

import androidx.compose.runtime.Composable
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
internal object ComposableSingletonsPageIndicatorKt {
  internal val lambda_1: @Composable () -> Unit = {
    PageIndicator()
  }
}
