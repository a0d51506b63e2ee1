/*
 * Holds two stored composable lambdas that draw the play and close images, each sized to fill its
 * parent.
 */
package com.tortano.android.bellatec.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import com.newrelic.agent.android.instrumentation.Instrumented
import com.tortano.android.bellatec.R

/**
 * Because the name contains a $, Kotlin code must wrap it in backticks wherever it refers to this
 * object.
 */
@Instrumented
internal object `ComposableSingletons$VideoViewKt` {
  /**
   * The two images share fillMaxSize bounds but use different ContentScale values, ContentScale.Fit
   * here and ContentScale.Crop below, so they scale differently.
   */
  internal val lambda_1: @Composable () -> Unit = {
    Image(
        painter = painterResource(R.drawable.play_icon),
        contentDescription = "Play/Pause",
        modifier = Modifier.fillMaxSize(),
        contentScale = ContentScale.Fit
    )
  }

  /**
   * Both images are centred by default. For a square image in a 40x20dp box, Crop scales it to
   * 40x40 and trims 10dp from the top and bottom, while Fit scales it to 20x20.
   */
  internal val lambda_2: @Composable () -> Unit = {
    Image(
        painter = painterResource(R.drawable.close_icon),
        contentDescription = "Close",
        modifier = Modifier.fillMaxSize(),
        contentScale = ContentScale.Crop
    )
  }
}
