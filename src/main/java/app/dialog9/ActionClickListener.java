/*
 * Forwards a click on a dialog's action view to the dialog's DismissPromptDialogCallback as a
 * confirm.
 */
package app.dialog9;

import app.bank.signin.DismissPromptDialogCallback;

import android.view.View;

public final class ActionClickListener implements View.OnClickListener {
    public final ModifierActionComposable dialog;

    public ActionClickListener(ModifierActionComposable modifierActionComposable) {
        this.dialog = modifierActionComposable;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        DismissPromptDialogCallback dismissPromptDialogCallback = this.dialog.callback;
        // The callback is read at click time, so one set after this listener is attached still
        // gets the event. A null callback makes the click do nothing.
        if (dismissPromptDialogCallback != null) {
            dismissPromptDialogCallback.onConfirm();
        }
    }
}
