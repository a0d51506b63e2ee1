/*
 * Lazy-list item content that adds a vertical spacer of the medium-40 spacing height, which the
 * swap list uses as its trailing gap.
 */
package app.offers.swap

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.typography.Spacing

val SpacerItemLambda: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.height(Spacing.MEDIUM_40.space))
}
