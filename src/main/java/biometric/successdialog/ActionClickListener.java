package biometric.successdialog;

import android.view.View;

public final class ActionClickListener implements View.OnClickListener {

    public final SuccessDialogFragment owner;

    public ActionClickListener(final SuccessDialogFragment owner) {
        this.owner = owner;
    }

    /**
     * Called when a view has been clicked.
     *
     * @param v The view that was clicked.
     */
    @Override
    public void onClick(View v) {
        // The listener is read at click time, so it can be set later. When it is null, clicks do
        // nothing.
        if (this.owner.listener != null) {
            this.owner.listener.performAction();
        }
    }
}
