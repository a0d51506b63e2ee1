/*
 * Starts AuthorizationActivity from the review fragment's activity with "isBankLogin" set to true
 * and waits for a result under request code 12. If the launch fails, it logs the error instead of
 * throwing.
 */
package app.ptp.payment;

import android.content.Intent;

import ca.renlerix.bank.brilanix.ptp_interac_pay.review_ptp_payment.ReviewPtpPaymentFragment;
import ca.renlerix.retail.authorization.AuthorizationActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import logging.AppLogger;

public final class OpenAuthorizationAction implements Function0 {
    public final ReviewPtpPaymentFragment fragment;

    public OpenAuthorizationAction(ReviewPtpPaymentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        try {
            Intent intent = new Intent(fragment.getActivity(), AuthorizationActivity.class);
            intent.putExtra("isBankLogin", true);
            // The activity starts the request, so the result arrives at the activity's
            // onActivityResult with request code 12, not at the fragment.
            fragment.requireActivity().startActivityForResult(intent, 12);
        } catch (Exception e) {
            AppLogger.INSTANCE.e(e, "PtpReviewFragment: Activity not found");
        }
        return Unit.INSTANCE;
    }
}
