/*
 * On each call, reads the current layout of the lazy list and reports whether the item with the
 * given key is among the visible items.
 */
package ca.renlerix.retail.loyalty.offers.v3.offers.widgets.offer.weekly

import androidx.compose.foundation.lazy.LazyListState

class WeeklyItemKeyChecker(
    private val listState: LazyListState,
    private val itemKey: String
) : () -> Boolean {
    override fun invoke(): Boolean {
        val visibleItemsInfo = listState.layoutInfo.visibleItemsInfo
        return visibleItemsInfo.any { it.key == itemKey }
    }
}
