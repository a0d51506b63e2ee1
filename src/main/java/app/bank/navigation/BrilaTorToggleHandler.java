/*
 * Reacts to a Boolean result. When it is true, it builds a dialog and shows it over the fragment's
 * activity, with the dialog's button wired to AuthorizationLaunchCallback. When it is false, it
 * does nothing. Either way it returns Unit.
 */
package app.bank.navigation;

import functions.OneArgFunction;

import app.dialog9.CtcDialogBuilder;
import ca.renlerix.retail.bank.card.transactions.manage_card.RenteDorFragment;
import kotlin.Unit;

public final class BrilaTorToggleHandler implements OneArgFunction {

    public final RenteDorFragment fragment;

    public BrilaTorToggleHandler(RenteDorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object arg) {
        // The cast assumes a non-null Boolean; a null argument would throw NullPointerException on
        // unboxing.
        if (((Boolean) arg).booleanValue()) {
            CtcDialogBuilder builder = new CtcDialogBuilder();
            builder.layoutId = 2131558654;
            RenteDorFragment renteDorFragment = this.fragment;
            builder.dialogHeading = renteDorFragment.getString(2132019586);
            builder.imageUrl = 2131231456;
            builder.buttonText = renteDorFragment.getString(2132018860);
            builder.dialogDescription = renteDorFragment.getString(2132019589);
            // The shown dialog is stored in the fragment's jsonHelper and made non-cancelable,
            // which the error dialogs from the observers in this package are not.
            builder.listener = new AuthorizationLaunchCallback(renteDorFragment);
            (renteDorFragment.jsonHelper = builder.show(renteDorFragment.requireActivity())).setCancelable(false);
        }
        return Unit.INSTANCE;
    }
}
