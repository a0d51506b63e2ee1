/*
 * Lazy-list item content that draws a single empty Spacer whose height is Spacing.TINY_8;
 * HomeComposables.spacerItemLambda creates and invokes it for each item.
 */
package ca.renlerix.bank.dashboard.home

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.typography.Spacing

class SpacerItemContent : @Composable (LazyItemScope) -> Unit {
  @Composable
  public override operator fun invoke(item: LazyItemScope) {
    Spacer(
      modifier = Modifier.height(Spacing.TINY_8.space),
    )
  }
}
