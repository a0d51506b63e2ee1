/*
 * Shows a dialog with a message and title chosen by the caller; its positive button goes to a
 * FeedbackActionListener, and its negative button only closes it.
 */
package ca.renlerix.retail.common.feedback;

import android.app.Activity;
import android.app.AlertDialog;

public final class ShowMessageDialogRunnable implements Runnable {

    public final Activity activity;

    public final int titleResId;
    public final int messageResId;
    public final FeedbackManager controller;
    public final boolean finishAfterClick;

    /**
     * The message id comes before the title id here, the reverse of the field order, so callers
     * must pass them in this order.
     */
    public ShowMessageDialogRunnable(Activity activity, int messageResId, int titleResId,
                              FeedbackManager controller, boolean finishAfterClick) {
        this.activity = activity;
        this.messageResId = messageResId;
        this.titleResId = titleResId;
        this.controller = controller;
        this.finishAfterClick = finishAfterClick;
    }

    @Override
    public void run() {
        Activity finActivity = activity;
        // The dialog is not stored anywhere, and the activity's state is not checked before show.
        new AlertDialog.Builder(finActivity, 2132082691)
                .setPositiveButton(2132018937, new FeedbackActionListener(controller, finishAfterClick, finActivity))
                .setNegativeButton(2132018934, null)
                .setMessage(messageResId)
                .setTitle(titleResId)
                .show();
    }
}
