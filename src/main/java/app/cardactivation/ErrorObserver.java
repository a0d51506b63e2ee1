/*
 * Turns error codes posted to a LiveData into the fragment's bad-status dialog.
 */
package app.cardactivation;

import androidx.lifecycle.Observer;

import ca.renlerix.bank.cardactivation.BankCardActivationFragment;

public final class ErrorObserver implements Observer<Integer> {

    public final BankCardActivationFragment fragment;

    public ErrorObserver(final BankCardActivationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Integer errorType) {
        final BankCardActivationFragment this_ = this.fragment;
        // Both branches call showBadStatusDialog, so every value opens the dialog: the listed
        // codes take the first branch, and all other values, null included, take the second. The
        // null guards keep a null code from throwing when it is unboxed for the comparisons.
        if ((errorType != null && errorType == 40300)
                || (errorType != null && errorType == 40301)
                || (errorType != null && errorType == 40302)
                || (errorType != null && errorType == 40303)
                || (errorType != null && errorType == 40304)
                || (errorType != null && errorType == 40305)
                || (errorType != null && errorType == 40307)
                || (errorType != null && errorType == 40308)) {
            this_.showBadStatusDialog();
        } else {
            this_.showBadStatusDialog();
        }
    }
}
