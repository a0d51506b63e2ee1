/*
 * Holds stored composable lambdas for a debug inspection panel: one close icon and five white text
 * blocks. Each text block shows the string that DebugContext.shared returns for a different
 * descriptor. The text is built while the lambda composes, so every recomposition calls
 * description again with a newly constructed descriptor.
 */
package com.tortano.android.bellatec.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.sp
import com.newrelic.agent.android.instrumentation.Instrumented
import com.tortano.android.bellatec.debug.DebugContext

@Instrumented
internal object ComposableSingletonsInspectionViewKt {
  /**
   * The icon uses the platform's built-in drawable from android.R, not one of the app's own
   * resources.
   */
  internal val lambda_1: @Composable () -> Unit = {
    Icon(
        painter = painterResource(android.R.drawable.ic_menu_close_clear_cancel),
        contentDescription = "Close",
        tint = Color.White
    )
  }

  /**
   * fillMaxWidth(1.0F) spans the whole width that is offered. The 12sp size follows the user's
   * font scale, so at a scale of 1.5 the text renders like 18dp.
   */
  internal val lambda_2: @Composable () -> Unit = {
    Text(
        text = DebugContext.shared.description(DebugContext.Descriptor.Attributes()),
        modifier = Modifier.fillMaxWidth(1.0F),
        color = Color.White,
        fontSize = 12.sp
    )
  }

  internal val lambda_3: @Composable () -> Unit = {
    Text(
        text = DebugContext.shared.description(DebugContext.Descriptor.ListPublicationsApi()),
        modifier = Modifier.fillMaxWidth(1.0F),
        color = Color.White,
        fontSize = 12.sp
    )
  }

  internal val lambda_4: @Composable () -> Unit = {
    Text(
        text = DebugContext.shared.description(DebugContext.Descriptor.GetPublicationApi()),
        modifier = Modifier.fillMaxWidth(1.0F),
        color = Color.White,
        fontSize = 12.sp
    )
  }

  internal val lambda_5: @Composable () -> Unit = {
    Text(
        text = DebugContext.shared.description(DebugContext.Descriptor.SearchApi()),
        modifier = Modifier.fillMaxWidth(1.0F),
        color = Color.White,
        fontSize = 12.sp
    )
  }

  internal val lambda_6: @Composable () -> Unit = {
    Text(
        text = DebugContext.shared.description(DebugContext.Descriptor.CategoriesApi()),
        modifier = Modifier.fillMaxWidth(1.0F),
        color = Color.White,
        fontSize = 12.sp
    )
  }
}
