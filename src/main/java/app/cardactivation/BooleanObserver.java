/*
 * Observes a LiveData of Booleans and opens the fragment's bad-status dialog whenever true
 * arrives; false does nothing, and a null value throws NullPointerException when it is unboxed in
 * the check.
 */
package app.cardactivation;

import androidx.lifecycle.Observer;

import ca.renlerix.bank.cardactivation.BankCardActivationFragment;

public final class BooleanObserver implements Observer<Boolean> {

    public final BankCardActivationFragment fragment;

    public BooleanObserver(final BankCardActivationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Boolean isNextStep) {
        final BankCardActivationFragment fragment = this.fragment;
        if (isNextStep) {
            fragment.showBadStatusDialog();
        }
    }
}
