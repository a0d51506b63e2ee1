/*
 * On each change, opens a non-cancelable confirmation dialog that targets the fragment. If
 * secondaryText is checked it is a ConfirmDialogFragment with request code 112; otherwise it is a
 * PaymentConfirmDialogFragment with code 111, which is also stored in paymentConfirmDialog. Each
 * dialog gets the observers it needs from the fragment.
 */
package brilanix.listeners;

import androidx.lifecycle.Observer;

import ca.renlerix.bank.brilanix.BrilaNixFragment;

public final class PaymentDialogObserver implements Observer {
    public final BrilaNixFragment fragment;

    public PaymentDialogObserver(BrilaNixFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        Boolean visible = (Boolean) obj;
        if (fragment.binding.durationRadioButton.secondaryText.isChecked()) {
            ConfirmDialogFragment confirmDialogFragment = new ConfirmDialogFragment();
            confirmDialogFragment.balanceObserver = fragment.balanceObserver;
            // The request code 112 lets the fragment tell this result apart from the 111 dialog's.
            confirmDialogFragment.setTargetFragment(fragment, 112);
            confirmDialogFragment.show(fragment.requireFragmentManager(), ConfirmDialogFragment.class.getSimpleName());
            confirmDialogFragment.setCancelable(false);
            return;
        }

        // A new dialog replaces the fragment's reference each time this branch runs.
        fragment.paymentConfirmDialog = new PaymentConfirmDialogFragment();

        fragment.paymentConfirmDialog.minAmountObserver = fragment.minAmountObserver;
        fragment.paymentConfirmDialog.errorObserver = fragment.errorObserver;
        fragment.paymentConfirmDialog.setTargetFragment(fragment, 111);
        fragment.paymentConfirmDialog.show(fragment.requireFragmentManager(), PaymentConfirmDialogFragment.class.getSimpleName());
        fragment.paymentConfirmDialog.setCancelable(false);
    }
}
