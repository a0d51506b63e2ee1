/*
 * Observes a Boolean. When a true value arrives, it navigates the fragment to the
 * manage-email-preferences destination, passing the fragment's transient reference. False does
 * nothing.
 */
package app.bank.navigation;

import android.os.BaseBundle;
import android.os.Bundle;

import androidx.lifecycle.Observer;

import ca.renlerix.retail.bank.card.transactions.manage_card.RenteDorFragment;

public final class NotifyMeObserver implements Observer {
    public final RenteDorFragment fragment;

    public NotifyMeObserver(RenteDorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        if (((Boolean) obj).booleanValue()) {

            BaseBundle args = new Bundle();
            RenteDorFragment doNotificationPreferences = this.fragment;
            args.putString("transientReferenceId", doNotificationPreferences.transientReference);
            // String.valueOf turns a null transientReference into the text "null" instead of
            // passing null into the directions.
            doNotificationPreferences.getNavController().navigate(new ManageEmailPreferencesDirections(String.valueOf(doNotificationPreferences.transientReference)));
        }
    }
}
