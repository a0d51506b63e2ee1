/*
 * Lifecycle observer bound to one RenteDorFragment. On a true value it builds an error dialog from
 * three of the fragment's string resources, attaches a MasterCardAuthorizationCallback for that
 * fragment, shows it over the fragment's activity and keeps the result in the fragment's
 * dialogHelper field.
 */
package app.bank.navigation;

import app.dialog9.ErrorDialogBuilder;

import ca.renlerix.retail.bank.card.transactions.manage_card.RenteDorFragment;

public final class RenteDorObserver implements androidx.lifecycle.Observer {
    public final RenteDorFragment fragment;

    public RenteDorObserver(RenteDorFragment renteDorFragment) {
        this.fragment = renteDorFragment;
    }

    // Shows a non-cancelable error dialog when the observed flag becomes true.
    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // The value must be a non-null Boolean; null fails on unboxing, and false does nothing.
        if (((Boolean) obj).booleanValue()) {
            ErrorDialogBuilder builder = new ErrorDialogBuilder();
            RenteDorFragment renteDorFragment = this.fragment;
            String heading = renteDorFragment.getString(2132018992);
            builder.heading = heading;
            String buttonText = renteDorFragment.getString(2132018860);
            builder.buttonText = buttonText;
            String description = renteDorFragment.getString(2132018839);
            builder.description = description;
            // requireActivity throws IllegalStateException if the fragment is not attached when a
            // true value arrives.
            builder.listener = new MasterCardAuthorizationCallback(renteDorFragment);
            (renteDorFragment.dialogHelper = builder.show(renteDorFragment.requireActivity())).setCancelable(false);
        }
    }
}
