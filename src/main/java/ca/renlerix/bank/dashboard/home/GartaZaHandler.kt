/*
 * Handles a tap on the payment-commitment banner: it finds the bank card linked to the fragment's
 * matched promise and navigates to the promise payment screen with that reference and card. For
 * the collection offer banner it first dispatches a PtpPaymentEvent.
 */
package ca.renlerix.bank.dashboard.home

import analytics.events.PtpPaymentEvent
import functions.OneArgFunction
import app.navigation.args.NavigationHelper

class GartaZaHandler(private val fragment: BankDashBoardHomeFragment) : OneArgFunction<Array<Any?>, Unit> {

    override fun invoke(p1: Array<Any?>) {
        // The cast throws if the fragment's view model is not a BankDashBoardViewModel.
        val model = fragment.viewModel as BankDashBoardViewModel
        val account = model.bankAccountRepository.getAccount()
        val matchedPromise = fragment.matchedPromise
        // With no matched promise the lookup matches only a card whose transientReference is null; a null
        // account gives null.
        val bankCardInfo = account?.bankCardInfo?.find {
            it.transientReference == matchedPromise?.transientReferenceId
        }
        val userPrefs = fragment.cttUserSettings.preferences
        // The banner type comes from user preferences; when it is missing the default "" matches
        // no type and no event is sent.
        if (userPrefs.getString("bank_dashboard_commitment_banner_type", "") == "Collection_Offer_Banner") {
            model.analyticsEventBus.dispatch(PtpPaymentEvent("collection_offer_commit_banner_Android"))
        }
        // Navigation happens in every case, with a null reference and card when no promise or
        // matching card exists.
        NavigationHelper.navigator(fragment).navigate(
            ActionToPtpMakePayment(matchedPromise?.transientReferenceId, bankCardInfo)
        )
    }

}
