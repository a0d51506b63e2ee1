/*
 * Observer shared by two fragments: kind 0 reacts to the dashboard's payment-promise list, and any
 * other kind reacts to the PaymentInfo loaded for SelnoMexFragment. On the dashboard, once
 * promises arrive it either starts one offer lookup per payment account or goes straight to
 * checkPendingDialogs. In SelnoMex, a null result or a non-ENABLED enrol state puts the spinner
 * back on the previous card and shows an error dialog. An ENABLED state instead fills the summary,
 * records the spinner's card as the new accountId and selectedIndex, and fetches that account
 * through a callback that also drives the loading state.
 */
package ca.renlerix.bank.dashboard.home

import androidx.lifecycle.Observer
import app.ui.base.BaseFragment
import ca.renlerix.retail.bank.selnomex.SelnoMexFragment
import ca.renlerix.retail.bank.selnomex.networking.model.PaymentInfo
import app.callbacks.CallbackFactory
import app.callbacks.ResultCallback
import ca.renlerix.retail.bank.network.core.model.BankPaymentInfo
import selnomex.dialog.PaymentInfoCallback
import ca.renlerix.bank.brilanix.networking.model.PaymentPromisesDto
import ca.renlerix.retail.bank.card.transactions.networking.offers.model.BankCardOffer
import java.util.Collections
import java.util.concurrent.atomic.AtomicInteger

class FragmentStateObserver(private val owner: BaseFragment<*>, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val fragment = owner as BankDashBoardHomeFragment
                val promises = value as List<PaymentPromisesDto>
                fragment.promisesList = promises.toMutableList()
                // Offers are looked up only when the fragment already holds payment accounts and
                // allCollectionsEnabled accepts them; otherwise pending dialogs are checked at
                // once.
                if (fragment.paymentInfoList.isNotEmpty() && BankDashBoardHomeFragment.allCollectionsEnabled(fragment.paymentInfoList)) {
                    // The isFirstTimeBankPTPLogin preference defaults to false, so a missing key
                    // also leads into the offer lookups rather than the dialog check.
                    if (!fragment.cttUserSettings.sharedPreferences.getBoolean("isFirstTimeBankPTPLogin", false)) {
                        val vm = fragment.viewModel
                        val list = fragment.paymentInfoList
                        val size = list.size
                        if (size != 0) {
                            // The counter starts at the number of accounts and, with the
                            // synchronized offer and error lists, is handed to every
                            // OfferFetchCallback so all lookups share one set of results; e.g.
                            // three accounts start it at 3.
                            val atomicInt = AtomicInteger(size)
                            val syncList = Collections.synchronizedList(mutableListOf<BankCardOffer>())
                            val nullFlagList = Collections.synchronizedList(mutableListOf<Throwable>())
                            val it = list.iterator()
                            while (it.hasNext()) {
                                val info = it.next()
                                // One retrieveOffer call is made per account, keyed by that
                                // account's transientReference.
                                vm.bankOfferRepository.retrieveOffer(info.transientReference, OfferFetchCallback(syncList, atomicInt, vm, nullFlagList))
                            }
                        }
                    } else {
                        fragment.checkPendingDialogs()
                    }
                } else {
                    fragment.checkPendingDialogs()
                }
            }
            else -> {
                val fragment = owner as SelnoMexFragment
                val info = value as PaymentInfo?
                if (info == null) {
                    // Restores the last accepted card in the spinner before the error dialog,
                    // unless no card has been selected yet (negative index).
                    val sel = fragment.selectedIndex
                    if (sel >= 0) {
                        fragment.binding.formCard.regionSpinner.setSelection(sel)
                    }
                    fragment.showErrorDialog(
                        fragment.getString(R.string.payment_info_load_failed),
                        fragment.getString(R.string.title_error),
                        fragment.getString(R.string.no),
                        fragment.getString(R.string.yes)
                    )
                } else if (info.enrolState.equals("ENABLED", ignoreCase = true)) {
                    fragment.populateSummary(info)
                    // The spinner's current position is read back so that the chosen card becomes
                    // the new accountId and selectedIndex, which later failures restore.
                    val item = fragment.cardAdapter.getItem(fragment.binding.formCard.regionSpinner.selectedItemPosition)
                    fragment.accountId = item!!.transientReference
                    fragment.selectedIndex = fragment.binding.formCard.regionSpinner.selectedItemPosition
                    val vm = fragment.viewModel
                    val t = fragment.accountId
                    // combine joins a loading callback on vm.loadingState with
                    // PaymentInfoCallback, so one fetch updates the loading state and also passes
                    // its result to PaymentInfoCallback.
                    vm.cardRepository.fetchAccount(t, CallbackFactory.combine(CallbackFactory.loadingCallback<Any>(vm.loadingState), PaymentInfoCallback(vm)) as ResultCallback<BankPaymentInfo>)
                } else {
                    // A loaded but not ENABLED enrolment reverts the selection the same way, but
                    // shows the not-enrolled dialog instead of the load-failure one.
                    val sel = fragment.selectedIndex
                    if (sel >= 0) {
                        fragment.binding.formCard.regionSpinner.setSelection(sel)
                    }
                    fragment.showErrorDialog(
                        fragment.getString(R.string.offer_not_enrolled),
                        fragment.getString(R.string.offer_not_enrolled_title),
                        fragment.getString(R.string.offer_enroll_message),
                        fragment.getString(R.string.offer_no)
                    )
                }
            }
        }
    }
}
