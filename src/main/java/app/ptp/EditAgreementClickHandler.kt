package app.ptp

import app.navigation.args.c_2
import android.os.Bundle
import analytics.events.PtpPaymentEvent
import ca.renlerix.bank.brilanix.payment_arrangement.review.ReviewPtpArrangementFragment

/**
 * Carries the current transient reference, bank card and entry point into the next destination, so
 * the same arrangement context continues there.
 */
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

        c_2.a(
            fragment
        ).e(R.id.action_savedPayees, bundle)
        // The analytics event is dispatched after navigation is requested.
        fragment.getViewModel().analyticsEventBus.dispatch(
            PtpPaymentEvent(
                "ptp_edit_agreement",
            ),
        )
    }
}
