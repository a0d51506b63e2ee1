/*
 * LiveData observer that passes a boolean flag to the payment fragment, which shows its
 * service-unavailable dialog.
 */
package app.brarodex;

import androidx.lifecycle.Observer;

import ca.renlerix.bank.brilanix.ptp_interac_pay.pending_ptp_payment.BraroDexPaymentFragment;

/**
 * Only true triggers showServiceUnavailableDialog, and false is ignored.
 */
public final class PaymentSuccessObserver implements Observer {
    public final BraroDexPaymentFragment fragment;

    public PaymentSuccessObserver(BraroDexPaymentFragment braroDexPaymentFragment) {
        this.fragment = braroDexPaymentFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        boolean booleanValue = (Boolean) obj;
        BraroDexPaymentFragment fragment = this.fragment;
        // Each true emission calls the dialog method again, repeats of true included.
        if (booleanValue) {
            fragment.showServiceUnavailableDialog();
        }
    }
}
