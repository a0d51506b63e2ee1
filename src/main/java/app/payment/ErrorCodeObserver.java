/*
 * Observes error codes for a PendingPaymentFragment and opens its service-unavailable dialog on
 * every emission.
 */
package app.payment;

import androidx.lifecycle.Observer;

import ca.renlerix.retail.bank.selnomex.digital_payment.interac_transfer.pending_payment.PendingPaymentFragment;

public final class ErrorCodeObserver implements Observer {
    public final PendingPaymentFragment owner;

    public ErrorCodeObserver(PendingPaymentFragment pendingPaymentFragment) {
        this.owner = pendingPaymentFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        // A value that is not an Integer throws ClassCastException. A null emission passes the
        // cast, skips the 50019 test and reaches the final call.
        Integer num = (Integer) obj;
        PendingPaymentFragment pendingPaymentFragment = this.owner;
        // Error 50019 and every other value lead to the same dialog.
        if (num != null) {
            if (num.intValue() == 50019) {
                pendingPaymentFragment.showServiceUnavailableDialog();
                return;
            }
        }
        pendingPaymentFragment.showServiceUnavailableDialog();
    }
}
