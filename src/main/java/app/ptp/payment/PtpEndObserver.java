/*
 * LiveData observer that calls openPaymentLink on the fragment whenever the observed value changes
 * to true; false values are ignored.
 */
package app.ptp.payment;

import androidx.lifecycle.Observer;

import ca.renlerix.bank.brilanix.ptp_interac_pay.review_ptp_payment.ReviewPtpPaymentFragment;

public final class PtpEndObserver implements Observer {
    public final ReviewPtpPaymentFragment fragment;

    public PtpEndObserver(ReviewPtpPaymentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        // Unboxing throws NullPointerException on a null value.
        boolean booleanValue = (Boolean) value;
        if (booleanValue) {
            fragment.openPaymentLink();
        }
    }
}
