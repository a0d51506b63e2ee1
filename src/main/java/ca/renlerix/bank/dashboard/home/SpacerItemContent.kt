package ca.renlerix.bank.dashboard.home

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.typography.Spacing
import functions.ThreeArgFunction

/**
 * Adds only a fixed TINY_8 vertical gap as a lazy list item. The scope, composer and changed
 * arguments are not read.
 */
class SpacerItemContent : ThreeArgFunction<@ParameterName(name = "\$this\$item") LazyItemScope, @ParameterName(name = "\$composer") Composer, @ParameterName(name = "\$changed") Int, Unit> {
  public override operator fun invoke(
    item: LazyItemScope,
    composer: Composer,
    changed: Int
  ) {
    Spacer(
      modifier = Modifier.height(Spacing.TINY_8.space),
    )
  }
}
