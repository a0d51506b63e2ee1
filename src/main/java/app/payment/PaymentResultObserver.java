/*
 * Observes a Boolean for a PendingPaymentFragment and opens the service-unavailable dialog only
 * when the value is true. A false value does nothing.
 */
package app.payment;

import androidx.lifecycle.Observer;

import ca.renlerix.retail.bank.selnomex.digital_payment.interac_transfer.pending_payment.PendingPaymentFragment;

public final class PaymentResultObserver implements Observer {
    public final PendingPaymentFragment owner;

    public PaymentResultObserver(PendingPaymentFragment pendingPaymentFragment) {
        this.owner = pendingPaymentFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        // Unboxing means a null emission throws NullPointerException instead of being ignored.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        PendingPaymentFragment pendingPaymentFragment = this.owner;
        if (booleanValue) {
            pendingPaymentFragment.showServiceUnavailableDialog();
        }
    }
}
