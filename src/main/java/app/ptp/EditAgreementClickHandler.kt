/*
 * Handles the edit action on the review screen by putting the transient reference, bank card and
 * entry point into a Bundle and navigating to the saved payees destination, then logging an
 * analytics event; the argument array is ignored.
 */
package app.ptp

import androidx.navigation.fragment.NavHostFragment
import android.os.Bundle
import analytics.events.PtpPaymentEvent
import ca.renlerix.bank.brilanix.payment_arrangement.review.ReviewPtpArrangementFragment

internal class EditAgreementClickHandler(private val fragment: ReviewPtpArrangementFragment) :
    (Array<Any?>) -> Unit {
    override fun invoke(it: Array<Any?>) {
        val bundle = Bundle()
        bundle.putString(
            "transientReferenceId",
            fragment.args.paymentAmountData.transientReference,
        )
        bundle.putParcelable(
            "bankCard",
            fragment.args.paymentAmountData.bankCardInfo
        )
        bundle.putString(
            "ptpEntry",
            fragment.args.ptpEntry
        )

        NavHostFragment.findNavController(
            fragment
        ).navigate(R.id.action_savedPayees, bundle)
        // The event is dispatched only after navigate returns, so an exception thrown during
        // navigation skips it.
        fragment.viewModel.analyticsEventBus.dispatch(
            PtpPaymentEvent(
                "ptp_edit_agreement",
            ),
        )
    }
}
