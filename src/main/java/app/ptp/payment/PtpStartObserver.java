/*
 * LiveData observer that shows the fragment's error dialog each time a true value is emitted and
 * does nothing for false.
 */
package app.ptp.payment;

import androidx.lifecycle.Observer;

import ca.renlerix.bank.brilanix.ptp_interac_pay.review_ptp_payment.ReviewPtpPaymentFragment;

public final class PtpStartObserver implements Observer {
    public final ReviewPtpPaymentFragment fragment;

    public PtpStartObserver(ReviewPtpPaymentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        // A null emission throws NullPointerException during unboxing.
        boolean booleanValue = (Boolean) value;
        if (booleanValue) {
            fragment.showErrorDialog();
        }
    }
}
