package ca.renlerix.retail.dashboard.dashboard.home

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

/** The inbox icon inside the header's badged box (DashboardTopBarContent). */
@JvmField
val inboxIconContent: @Composable BoxScope.() -> Unit = {
    Image(painterResource(R.drawable.ic_inbox), null)
}
