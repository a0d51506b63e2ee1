package ca.renlerix.bank.dashboard.home

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** The inbox icon's badge (TopBarContent's BadgedBox) in the colour given as Color's packed value. */
class InboxIndicatorBadge(private val indicatorColor: Long) : @Composable (BoxScope) -> Unit {
    @Composable
    override fun invoke(scope: BoxScope) {
        scope.InboxIndicatorBadge(Color(indicatorColor.toULong()))
    }
}

/** The badge as a composable lambda for BadgedBox (which can't call the class's own invoke through Function3). */
fun inboxIndicatorBadge(indicatorColor: Long): @Composable BoxScope.() -> Unit = { InboxIndicatorBadge(indicatorColor)(this) }
