package ca.renlerix.bank.dashboard.home

import androidx.compose.foundation.layout.K0_2
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.typography.Spacing

/**
 * Spacer sized by the small spacing token, used to separate items in a lazy list.
 */
@Composable
fun LazyItemScope.LazyItemSpacer() {
    Spacer(modifier = K0_2.p(Modifier, Spacing.SMALL_16.space))
}
