package ca.renlerix.retail.loyalty.card_transactions.widgets

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetValue

/**
 * Predicate used to determine if the sheet is not hidden.
 */
@OptIn(ExperimentalMaterial3Api::class)
internal class SheetNotHiddenPredicate : (SheetValue) -> Boolean {
    /**
     * Vetoing Hidden stops drags closing the sheet; both expanded states stay allowed.
     */
    override fun invoke(sheetState: SheetValue): Boolean = sheetState != SheetValue.Hidden
}
