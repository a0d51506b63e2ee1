/*
 * Returns true for any bottom sheet value except Hidden, so both PartiallyExpanded and Expanded
 * count as showing.
 */
package ca.renlerix.retail.loyalty.offers.v3.offers.widgets.offer.swap.bottom_sheet

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetValue

@OptIn(ExperimentalMaterial3Api::class)
class SheetNotHiddenPredicate : (SheetValue) -> Boolean {
    override fun invoke(state: SheetValue): Boolean {
        val expectedState = SheetValue.Hidden
        return state != expectedState
    }
}
