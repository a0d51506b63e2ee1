/*
 * Holds one stored composable lambda that draws a close image, centred at its own size, on a red
 * circle that fills the parent.
 */
package com.tortano.android.bellatec.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.newrelic.agent.android.instrumentation.Instrumented
import com.tortano.android.bellatec.R

@Instrumented
internal object ComposableSingletonsCenterVideoViewKt {
  /**
   * CircleShape rounds each corner by half the shorter side, so a parent that is not square gives
   * a pill shape rather than a circle. A 60x40dp box, for example, gets 20dp end radii.
   */
  internal val lambda_1: @Composable () -> Unit = {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Red, CircleShape),
        contentAlignment = Alignment.Center
    ) {
      Image(
          painter = painterResource(R.drawable.close_default_icon),
          contentDescription = "Close"
      )
    }
  }
}
