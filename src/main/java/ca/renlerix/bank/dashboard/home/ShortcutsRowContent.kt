/*
 * Builds a lazy shortcut list in a fixed order: a leading item, one item per shortcut that passes
 * the supplemental, select and flyer filter, the add-or-edit button, then a trailing spacer. Each
 * shortcut item receives the filtered list plus its index, the loading state, the analytics bus
 * and the action map.
 */
package ca.renlerix.bank.dashboard.home

import analytics2.AnalyticsEventBus
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import ca.renlerix.retail.shortcuts.data.ShortcutsBase
import app.shortcuts.edit.filterShortcuts

public class ShortcutsRowContent(
    private val shortcuts: List<ShortcutsBase>,
    private val isSupplemental: Boolean,
    private val isSelectActive: Boolean,
    private val isFlyerEnabled: Boolean,
    private val isLoading: State<Boolean>,
    private val shortcutsManager: AnalyticsEventBus,
    private val actions: Map<String, Any>
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        scope.item(content = HomeComposables.itemContentLambda)

        val activeShortcuts = filterShortcuts(
            shortcuts,
            isSupplemental,
            isSelectActive,
            isFlyerEnabled
        )

        // With key null, items are keyed by position, and contentType comes from
        // ShortcutIndexGetter over the filtered list. Example: two surviving shortcuts emit items
        // for indexes 0 and 1.
        scope.items(
            count = activeShortcuts.size,
            key = null,
            contentType = ShortcutIndexGetter(activeShortcuts),
            itemContent = { index ->
                @Suppress("UNCHECKED_CAST")
                ShortcutItemContent(
                    shortcuts = activeShortcuts,
                    isLoyaltyAPI = isLoading,
                    analyticsTracker = shortcutsManager,
                    actions = actions as Map<String, Function1<Array<out Any?>, Unit>>,
                    index = index
                )
            }
        )
        // The button gets the unfiltered list and filters it itself with the same flags, so its
        // label matches the row above.
        scope.item(
            content = {
                ShortcutButtonItem(
                    shortcuts = shortcuts,
                    isSupplemental = isSupplemental,
                    isSelectActive = isSelectActive,
                    isFlyerEnabled = isFlyerEnabled,
                    isLoading = isLoading,
                    actions = actions
                ).invoke(this)
            }
        )
        scope.item(content = HomeComposables.spacerItemLambda)
    }
}
