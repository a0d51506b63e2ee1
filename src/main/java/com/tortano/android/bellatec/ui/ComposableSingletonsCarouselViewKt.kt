/*
 * Holds two stored composable lambdas that draw the back and forward icons as white glyphs on a
 * black circle. Each is a val in an object, so it is created once and the same instance is used
 * every time.
 */
package com.tortano.android.bellatec.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.newrelic.agent.android.instrumentation.Instrumented
import com.tortano.android.bellatec.R

@Instrumented
internal object ComposableSingletonsCarouselViewKt {
  /**
   * Padding is applied before clip and background, so the black circle sits inside the 9dp inset.
   * In a 48dp slot, for example, the circle is 30dp across.
   */
  internal val lambda_1: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.back_icon),
        contentDescription = "Back",
        modifier = Modifier
            .padding(9.dp)
            .clip(CircleShape)
            .background(Color.Black),
        tint = Color.White
    )
  }

  internal val lambda_2: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.forward_icon),
        contentDescription = "Forward",
        modifier = Modifier
            .padding(9.dp)
            .clip(CircleShape)
            .background(Color.Black),
        tint = Color.White
    )
  }
}
