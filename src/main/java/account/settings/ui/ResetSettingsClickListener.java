/*
 * Dialog button handler that turns off remember-me through the fragment's view model, whichever
 * button index it is attached to.
 */
package account.settings.ui;

import android.content.DialogInterface;

import ca.renlerix.retail.account.settings.AccountSettingsFragment;

public final class ResetSettingsClickListener implements DialogInterface.OnClickListener {
    public final AccountSettingsFragment fragment;

    public ResetSettingsClickListener(AccountSettingsFragment accountSettingsFragment) {
        this.fragment = accountSettingsFragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int unused) {
        // The view model is fetched at click time, not at construction.
        this.fragment.getViewModel().setRememberMe(false);
    }
}
