/*
 * Click handler for a PromptDialogFragment button that reports the dismissal to the owner's
 * notifier and then closes the dialog.
 */
package auth.biometric;

import android.app.Dialog;
import android.view.View;

public final class ButtonDismissListener implements View.OnClickListener {

    public final PromptDialogFragment owner;

    public ButtonDismissListener(final PromptDialogFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(final View v) {
        final Dialog dialog = this.owner.getDialog();
        if (dialog != null) {
            // A null notifier still dismisses, just without a report. If getDialog returned null,
            // neither the report nor the dismiss happens.
            if (this.owner.notifier != null) {
                this.owner.notifier.notifyDismissed(true);
            }
            dialog.dismiss();
        }
    }
}
