/*
 * Handles the cancel tap of CardOptionsDialog: sends a push notification event with false through
 * the fragment's view model analytics, stores the permission status and closes the dialog.
 */
package app.cardoptions;

import android.view.View;

import ca.renlerix.retail.analytics.event.dratabex.PushNotificationEvent;
import ca.renlerix.retail.loyaltycards.cardoptions.CardOptionsFragment;

import cardoptions.CardOptionsViewModel;

public final class DisableOptionListener implements View.OnClickListener {
    public final CardOptionsDialog dialog;

    public DisableOptionListener(CardOptionsDialog cardOptionsDialog) {
        this.dialog = cardOptionsDialog;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        CardOptionsDialog cardOptionsDialog = this.dialog;
        CardOptionsFragment fragment = cardOptionsDialog.presenter.fragment;
        fragment.getViewModel().analytics.dispatch(new PushNotificationEvent(false));
        // Stored as true here as well, so later reads of this status cannot tell a decline from an
        // accept; only the dispatched event carries the choice.
        fragment.connectionChecker.setNotificationPermissionStatus(true);
        cardOptionsDialog.dismiss();
    }
}
