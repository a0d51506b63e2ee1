/*
 * Reacts to the dialog flag on the terms screen. When the flag is true, it builds a dialog from
 * the fragment's strings, wires its listener to a TermsAuthCallback on the same fragment, shows it
 * and stores it in the fragment's offerSource field as non-cancelable. A false value does nothing.
 */
package bank.estatement;

import androidx.lifecycle.Observer;

import app.dialog9.CtcDialogBuilder;

import ca.renlerix.retail.bank.estatement.terms_conditions.TermsConditionEStatementFragment;

public final class TermsDialogObserver implements Observer {
    public final TermsConditionEStatementFragment fragment;

    public TermsDialogObserver(TermsConditionEStatementFragment termsConditionEStatementFragment) {
        this.fragment = termsConditionEStatementFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        // The value is unboxed directly, so a null posted value throws NullPointerException.
        if (((Boolean) obj).booleanValue()) {
            CtcDialogBuilder dialogBuilder = new CtcDialogBuilder();
            dialogBuilder.layoutId = 2131558654;
            TermsConditionEStatementFragment termsConditionEStatementFragment = this.fragment;
            dialogBuilder.dialogHeading = termsConditionEStatementFragment.getString(2132018992);
            dialogBuilder.imageUrl = 2131231456;
            dialogBuilder.buttonText = termsConditionEStatementFragment.getString(2132018860);
            dialogBuilder.dialogDescription = termsConditionEStatementFragment.getString(2132018839);
            // The listener holds the same fragment, so the dialog's button response is handled
            // against this screen.
            dialogBuilder.listener = new TermsAuthCallback(termsConditionEStatementFragment);
            (termsConditionEStatementFragment.offerSource = dialogBuilder.show(termsConditionEStatementFragment.requireActivity())).setCancelable(false);
        }
    }
}
