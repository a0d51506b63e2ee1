/*
 * Forwards primary-button taps to the fragment's listener.onPrimaryAction, reading the listener at
 * tap time. Nothing happens when it is null, and the dialog is not dismissed here.
 */
package dialog;

import android.view.View;

public final class DialogPrimaryClickListener implements View.OnClickListener {
    public final CtcDialogFragment fragment;

    public DialogPrimaryClickListener(CtcDialogFragment dialogFragment) {
        this.fragment = dialogFragment;
    }

    @Override
    public final void onClick(View view) {
        DialogListener listener = fragment.listener;
        if (listener != null) {
            listener.onPrimaryAction();
        }
    }
}
