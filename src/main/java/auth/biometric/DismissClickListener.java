/*
 * Dialog button listener that tells the owning authenticator's callback the dialog was dismissed,
 * passing true.
 */
package auth.biometric;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {

    public final BiometricPromptAuthenticator owner;

    public DismissClickListener(final BiometricPromptAuthenticator owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        // The which argument is ignored, so every button reports the same way. A null callback
        // makes the click do nothing.
        if (this.owner.callback != null) {
            this.owner.callback.onDialogDismissed(true);
        }
    }
}
