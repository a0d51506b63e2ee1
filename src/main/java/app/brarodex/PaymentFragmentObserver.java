package app.brarodex;

import androidx.lifecycle.Observer;

import ca.renlerix.bank.brilanix.ptp_interac_pay.pending_ptp_payment.BraroDexPaymentFragment;

/**
 * Every emitted value ends in showServiceUnavailableDialog, including null and 50019.
 */
public final class PaymentFragmentObserver implements Observer {
    public final BraroDexPaymentFragment fragment;

    public PaymentFragmentObserver(BraroDexPaymentFragment braroDexPaymentFragment) {
        this.fragment = braroDexPaymentFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        // A null emission is allowed, because intValue runs only after the null check.
        Integer num = (Integer) obj;
        BraroDexPaymentFragment fragment = this.fragment;
        // Code 50019 ends up in the same handling as any other value
        if (num != null) {
            if (num.intValue() == 50019) {
                fragment.showServiceUnavailableDialog();
                return;
            }
        }
        fragment.showServiceUnavailableDialog();
    }
}
