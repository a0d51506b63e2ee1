/*
 * Click handler that calls the result listener's onConfirm and then dismisses the held dialog.
 */
package app.card.observers;

import android.view.View;

import app.callback.ResultListener;

public final class CancelDialogClickListener implements View.OnClickListener {

    public final ResultListener activity;

    public final CallbackHolder dialog;

    public CancelDialogClickListener(
            ResultListener accountsActivity,
            CallbackHolder requestCallback) {
        this.activity = accountsActivity;
        this.dialog = requestCallback;
    }

    @Override
    public final void onClick(View view) {
        // The listener runs before dismissal, so its callback sees the dialog still showing.
        this.activity.onConfirm();
        this.dialog.dismiss();
    }
}
