/*
 * Forwards a click on the dialog's main button to the fragment's callback via onButtonClick. The
 * callback is read when the click happens, so one assigned after construction is used, and a null
 * callback makes the click do nothing.
 */
package app.dialog3;

import android.view.View;

public final class ButtonClickListener implements View.OnClickListener {
    public final ErrorDialogFragment fragment;

    public ButtonClickListener(ErrorDialogFragment errorDialogFragment) {
        fragment = errorDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        ErrorDialogCallback callback = fragment.callback;
        if (callback != null) {
            callback.onButtonClick();
        }
    }
}
