/*
 * Composable body for the dashboard home. An outer full-size column wraps an inner scrolling
 * column, and that inner column hosts DashboardContent. The action map, view model, preferences,
 * analytics bus and shortcut list are passed through unchanged. The padding supplied by the caller
 * is applied only to the inner column.
 */
package ca.renlerix.bank.dashboard.home

import analytics2.AnalyticsEventBus
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import ca.renlerix.retail.shortcuts.data.ShortcutsBase
import app.ui.color.ColorToken
import app.prefs.AppPreferences

public class HomeContentLayout(
    private val scrollState: ScrollState,
    private val shortcuts: Map<String, Any>,
    private val viewModel: BankDashBoardViewModel,
    private val navigator: AppPreferences,
    private val bankState: AnalyticsEventBus,
    private val items: List<ShortcutsBase>
) : @Composable (PaddingValues) -> Unit {

    @Composable
    override fun invoke(paddingValues: PaddingValues) {
        Column(modifier = Modifier.fillMaxSize()) {
            // Modifier order matters here. Padding comes before background, so the grey fill
            // starts inside the padding. weight(1f) gives the inner column all the height left in
            // the outer column, which bounds the viewport that verticalScroll scrolls.
            Column(
                modifier = Modifier
                    .padding(paddingValues)
                    .fillMaxWidth()
                    .weight(1f)
                    .background(ColorToken.GREY_3.color, RectangleShape)
                    .verticalScroll(scrollState)
            ) {
                // Unchecked cast to the callback type DashboardContent takes. A value of another
                // function type fails only when it is invoked.
                @Suppress("UNCHECKED_CAST")
                DashboardContent(
                    shortcuts as Map<String, (Array<out Any>) -> Unit>,
                    viewModel,
                    navigator,
                    bankState,
                    items
                )
            }
        }
    }
}
