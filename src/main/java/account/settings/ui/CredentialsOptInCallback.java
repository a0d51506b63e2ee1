/*
 * Receives the result of the triangle-credentials read started by AccountSettingsViewModel and
 * stores it as that view model's emailOptIn flag.
 */
package account.settings.ui;

import app.biometric.EncryptedFileStore;

public final class CredentialsOptInCallback implements EncryptedFileStore.ResultCallback {

    public final AccountSettingsViewModel viewModel;

    public CredentialsOptInCallback(AccountSettingsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onResult(Object obj) {
        this.viewModel.emailOptIn = ((Boolean) obj).booleanValue();
    }
}
