/*
 * Holds stored composable lambdas for a filter panel. Five of them pass their arguments straight
 * to the default search field, the filter, category and discount toggles, and the reset button.
 * The other two draw the same clear icon. Each val is created once with its object, so the same
 * lambda instance is reused.
 */
package com.tortano.android.bellatec.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.newrelic.agent.android.instrumentation.Instrumented
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close

@Instrumented
internal object ComposableSingletonsFlyerStyleKt {
  internal val lambda_1: @Composable (String, Modifier, (String) -> Unit) -> Unit =
      { query, modifier, onQueryChange ->
        DefaultSearchTextField(query, modifier, onQueryChange)
      }

  /**
   * Both callbacks have the type () -> Unit, so swapping their order here would still compile but
   * would wire each action to the other control.
   */
  internal val lambda_2: @Composable (Boolean, Boolean, Modifier, () -> Unit, () -> Unit) -> Unit =
      { isChecked, isHighlighted, modifier, onClearFiltersToggle, onToggle ->
        DefaultFilterToggle(isChecked, isHighlighted, modifier, onClearFiltersToggle, onToggle)
      }

  internal val lambda_3: @Composable (Boolean, Boolean, () -> Unit, () -> Unit) -> Unit =
      { isChecked, isHighlighted, onClear, onToggle ->
        DefaultCategoryToggle(isChecked, isHighlighted, onClear, onToggle)
      }

  internal val lambda_4: @Composable (Boolean, Boolean, () -> Unit, () -> Unit) -> Unit =
      { isChecked, isHighlighted, onClear, onToggle ->
        DefaultDiscountToggle(isChecked, isHighlighted, onClear, onToggle)
      }

  internal val lambda_5: @Composable (Modifier) -> Unit = { modifier ->
    DefaultResetButton(modifier)
  }

  /**
   * RoundedCornerShape(8) with an Int argument means 8 percent of the shorter side. The default
   * 24dp icon therefore gets corners of about 1.92dp.
   */
  internal val lambda_6: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Filled.Close,
        contentDescription = "Clear",
        modifier = Modifier.background(Color.White, RoundedCornerShape(8)),
        tint = Color.Black
    )
  }

  internal val lambda_7: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Filled.Close,
        contentDescription = "Clear",
        modifier = Modifier.background(Color.White, RoundedCornerShape(8)),
        tint = Color.Black
    )
  }
}
