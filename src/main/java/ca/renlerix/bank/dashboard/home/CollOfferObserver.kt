/*
 * Reacts to each new list of collection offers by storing it on the home fragment and, while a
 * preference flag reads false, routing into a missed-payment flow. When offers exist, it navigates
 * with the list. When there are none, but payment records outnumber promises and all are
 * collections-enabled, it opens an alert for the first matched payment. Each navigation first
 * clears six session visited flags and marks the fragment as interrupted. Most paths that don't
 * navigate end in the fragment's pending-dialog check.
 */
package ca.renlerix.bank.dashboard.home

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import ca.renlerix.bank.dashboard.R
import ca.renlerix.bank.brilanix.networking.model.GartaZaModel
import dashboardstate.DashboardSession

class CollOfferObserver(private val fragment: BankDashBoardHomeFragment) : Observer<List<GartaZaModel>> {

    override fun onChanged(it: List<GartaZaModel>) {

        fragment.collectionOffers = it.toMutableList()

        // An absent preference counts as false. The flag is set before branching, so even the
        // paths that only check dialogs mark this as done.
        if (!fragment.cttUserSettings.preferences.getBoolean("isFirstTimeBankPTPLogin", false)) {
            fragment.cttUserSettings.setFirstTimeBankPtpLogin(true)

            if (it.isNotEmpty()) {

                if (fragment.collectionOffers.isNotEmpty()) {

                    // Reset the session flags before navigating
                    DashboardSession.firstScreenVisited = false
                    DashboardSession.secondScreenVisited = false
                    DashboardSession.thirdScreenVisited = false
                    DashboardSession.fourthScreenVisited = false
                    DashboardSession.fifthScreenVisited = false
                    DashboardSession.sixthScreenVisited = false
                    val params = Bundle()
                    params.putParcelableArrayList("bank_dashboard_coll_offer_list", fragment.collectionOffers as ArrayList<out Parcelable>)
                    fragment.findNavController().navigate(R.id.btnMissedPayment, params)

                    fragment.interruptEnabled = true
                    return
                }

            } else {

                // Example: three payment records against two promises pass this size test. If all
                // are collections-enabled, the code returns without checking pending dialogs,
                // whether or not matchedPayments has an entry to navigate with.
                if (fragment.paymentInfoList.size > fragment.promisesList.size) {

                    if (BankDashBoardHomeFragment.allCollectionsEnabled(fragment.paymentInfoList)) {

                        if (fragment.matchedPayments.isNotEmpty()) {

                            // Reset the session flags before navigating
                            DashboardSession.firstScreenVisited = false
                            DashboardSession.secondScreenVisited = false
                            DashboardSession.thirdScreenVisited = false
                            DashboardSession.fourthScreenVisited = false
                            DashboardSession.fifthScreenVisited = false
                            DashboardSession.sixthScreenVisited = false
                            with(fragment.findNavController()) {
                                // The card is looked up by the first matched payment's reference
                                // and is null when the repository has no account.
                                navigate(ActionBankDashboardToPtpMissedPaymentAlert(fragment.matchedPayments[0].transientReference,
                                    fragment.viewModel.bankAccountRepository.getAccount()?.let { BankDashBoardViewModel.findCardByReference(it, fragment.matchedPayments[0].transientReference) },
                                    fragment.matchedPayments[0]))
                            }
                            fragment.interruptEnabled = true

                        return
                        }

                        return
                    }
                }

                fragment.checkPendingDialogs()

    }
        } else {
            // The flag is already set, so routing is skipped and the pending dialogs are checked
            // directly.
            fragment.checkPendingDialogs()
        }
    }
}
