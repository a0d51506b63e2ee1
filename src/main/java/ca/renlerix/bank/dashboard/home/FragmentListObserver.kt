/*
 * LiveData observer shared by two fragments, where the constructor's kind picks which fragment the
 * owner is cast to and how each emitted list is handled. Kind 0 copies a payment list onto the
 * dashboard home fragment as matchedPayments. Any other kind fills the SelnoMexFragment card
 * spinner from the emitted cards and preselects the card whose transientReference equals the
 * fragment's accountId.
 */
package ca.renlerix.bank.dashboard.home

import androidx.lifecycle.Observer
import app.ui.base.BaseFragment
import ca.renlerix.retail.bank.network.core.model.BankCardInfo
import ca.renlerix.retail.bank.network.core.model.BankPaymentInfo
import ca.renlerix.retail.bank.selnomex.SelnoMexFragment
import selnomex.dialog.CardInfoAdapter

class FragmentListObserver(private val owner: BaseFragment<*>, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val fragment = owner as BankDashBoardHomeFragment
                val agreements = value as List<BankPaymentInfo>
                fragment.matchedPayments = agreements.toMutableList()
            }
            else -> {
                val fragment = owner as SelnoMexFragment
                val cards = value as List<BankCardInfo>?
                if (cards != null && cards.size > 0) {
                    // A null or empty card list leaves the spinner, adapter and selectedIndex as
                    // they were.
                    val vm = fragment.viewModel
                    val accountId = fragment.accountId
                    // The index stays 0 when no card matches, so the first card is preselected;
                    // e.g. references A, B, C with accountId B give 1.
                    var idx = 0
                    for (i in cards.indices) {
                        if (cards[i].transientReference == accountId) {
                            idx = i
                            break
                        }
                    }
                    fragment.selectedIndex = idx
                    // A new adapter is built for each emission and stored on the fragment before
                    // the spinner reads it back through fragment.cardAdapter.
                    val adapter = CardInfoAdapter<BankCardInfo>(fragment.requireContext(), R.layout.payment_info_adapter_item)
                    adapter.setDropDownViewResource(R.layout.payment_info_adapter_item_dropdown)
                    fragment.cardAdapter = adapter
                    adapter.addAll(cards)
                    fragment.binding.formCard.regionSpinner.adapter = fragment.cardAdapter
                    fragment.binding.formCard.regionSpinner.setSelection(fragment.selectedIndex)
                }
            }
        }
    }
}
