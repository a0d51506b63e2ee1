/*
 * Observer that passes changed list data to one of two fragments, chosen by the integer type.
 */
package app.card.observers

import androidx.lifecycle.Observer
import app.ui.base.BaseNavFragment
import ca.renlerix.retail.account.contact_us.ContactUsFragment
import ca.renlerix.retail.bank.card.transactions.master_card.MasterCardFragment

class FragmentListObserver(val baseFragment: BaseNavFragment<*>, val type: Int) :
    Observer<Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun onChanged(list: Any?) {
        // Type 0 expects a MasterCardFragment and any other value a ContactUsFragment; a
        // mismatched fragment fails the cast, and null data fails in the else branch.
        when (type) {
            0 ->
                (baseFragment as MasterCardFragment).paymentInfoList = list as List<Nothing>?
            else ->
                (baseFragment as ContactUsFragment).adapter.submitList(
                    list as List<Nothing>
                )
        }
    }
}
