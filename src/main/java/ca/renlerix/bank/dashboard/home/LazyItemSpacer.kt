/*
 * Adds a fixed horizontal gap of Spacing.SMALL_16 in a lazy list; the LazyItemScope receiver means
 * it can only be called inside item content.
 */
package ca.renlerix.bank.dashboard.home

import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.typography.Spacing

@Composable
fun LazyItemScope.LazyItemSpacer() {
    Spacer(modifier = Modifier.width(Spacing.SMALL_16.space))
}
