/*
 * Click handler that calls the result listener's onCancel and then dismisses the held dialog.
 */
package app.card.observers;

import android.view.View;

import app.callback.ResultListener;

public final class ConfirmDialogClickListener implements View.OnClickListener {

    public final ResultListener activity;
    public final CallbackHolder dialog;

    public ConfirmDialogClickListener(ResultListener resultListener, CallbackHolder requestCallback) {
        this.activity = resultListener;
        this.dialog = requestCallback;
    }

    @Override
    public final void onClick(View view) {
        // Notification precedes dismissal, the same order CancelDialogClickListener uses.
        this.activity.onCancel();
        this.dialog.dismiss();
    }
}
