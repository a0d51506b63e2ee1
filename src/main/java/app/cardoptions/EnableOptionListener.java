package app.cardoptions;

import android.view.View;

import ca.renlerix.retail.analytics.event.dratabex.PushNotificationEvent;
import ca.renlerix.retail.loyaltycards.cardoptions.CardOptionsFragment;

import cardoptions.CardOptionsViewModel;

public final class EnableOptionListener implements View.OnClickListener {
    public final CardOptionsDialog dialog;

    public EnableOptionListener(CardOptionsDialog cardOptionsDialog) {
        this.dialog = cardOptionsDialog;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        CardOptionsDialog cardOptionsDialog = this.dialog;
        CardOptionsFragment fragment = cardOptionsDialog.presenter.fragment;
        fragment.getViewModel().analytics.dispatch(new PushNotificationEvent(true));
        // The stored choice is set to true on both the enable and disable paths. It records that a
        // choice was made, not which one.
        fragment.connectionChecker.setNotificationPermissionStatus(true);
        cardOptionsDialog.dismiss();
    }
}
