/*
 * Lays out the scrollable body of the dashboard home screen. It builds a column padded by the
 * given values, filled to size, painted GREY_3 and scrolled by a state passed in from outside. The
 * column opens with a small spacer, then hands the action map, view model, preferences and
 * analytics bus to showHomeContent to draw the sections.
 */
package ca.renlerix.retail.dashboard.dashboard.home

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import analytics2.AnalyticsEventBus
import app.prefs.AppPreferences
import app.ui.typography.Spacing
import app.ui.color.ColorToken

internal class HomeScreenContent(
    private val scrollState: ScrollState,
    private val actions: Map<String, (Array<Any?>) -> Unit>,
    private val viewModel: TriangleDashBoardViewModel,
    private val userSettings: AppPreferences?,
    private val analyticsTracker: AnalyticsEventBus
) {
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        Column(
            Modifier
                .padding(paddingValues)
                .fillMaxSize()
                .background(ColorToken.GREY_3.color)
                .verticalScroll(scrollState)
        ) {
            Spacer(Modifier.height(Spacing.TINY_5.space))
            showHomeContent(actions, viewModel, userSettings, analyticsTracker)
        }
    }
}
