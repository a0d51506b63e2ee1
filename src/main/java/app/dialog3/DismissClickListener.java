/*
 * Passes a click to onDismiss of the fragment's callback. The callback is read when the click
 * happens, and when none is set the click does nothing.
 */
package app.dialog3;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
    public final ErrorDialogFragment fragment;

    public DismissClickListener(ErrorDialogFragment errorDialogFragment) {
        fragment = errorDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        ErrorDialogCallback callback = fragment.callback;
        if (callback != null) {
            callback.onDismiss();
        }
    }
}
