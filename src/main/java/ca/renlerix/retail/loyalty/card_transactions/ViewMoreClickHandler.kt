/*
 * On each click, fires the back-to-top callback when toggleState holds true, otherwise the
 * view-more callback.
 */
package ca.renlerix.retail.loyalty.card_transactions

import androidx.lifecycle.LiveData

class ViewMoreClickHandler(
    private val toggleState: LiveData<Boolean>,
    private val callbacks: Map<String, (Array<Any>) -> Unit>
)  {
    operator fun invoke(it: Unit) {
        clickView()
    }

    private fun clickView()  {
        // A null toggleState counts as false. A missing callback key makes the click do nothing.
        if (toggleState.value == true) {
            callbacks["reward_back_to_top_clicked"]?.invoke(arrayOf())
        } else {
            callbacks["reward_view_more_transaction_clicked"]?.invoke(arrayOf())
        }
    }
}
