/*
 * One listener with two behaviours chosen by kind. With 0 it clears every filter's selection in a
 * FilterFragment host and refreshes its adapter. With any other value it dismisses a
 * TransactionFilterDialog host. If the host type does not match kind, the cast throws a
 * ClassCastException.
 */
package ca.renlerix.retail.bank.card.transactions.filter

import android.view.View
import androidx.fragment.app.DialogFragment

internal class FilterClickListener(
    private val host: DialogFragment,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> (host as FilterFragment).let { fragment ->
                fragment.filterDataModels.forEach { it.selected = false }
                with(fragment.adapter) {
                    // The adapter may be null, in which case nothing is rebuilt.
                    this?.visibleFilters?.run {
                        clear()
                        addAll(fragment.filterDataModels)
                    }
                }
                // The refresh is needed because the rows bind selected from the models that were
                // just cleared.
                fragment.adapter?.notifyDataSetChanged()

            }
            else -> (host as TransactionFilterDialog).dismissAllowingStateLoss()
        }
    }
}
