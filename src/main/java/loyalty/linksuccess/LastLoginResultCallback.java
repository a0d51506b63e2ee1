/*
 * Receives the last-login user id that the view model's constructor reads from EncryptedFileStore
 * and posts it to inputField. A failed read posts null. postValue is used, which LiveData allows
 * from any thread.
 */
package loyalty.linksuccess;

import androidx.annotation.NonNull;

import app.biometric.EncryptedFileStore;

import credentials.UserIdCredential;

public final class LastLoginResultCallback implements EncryptedFileStore.ResultCallback<UserIdCredential> {

    public final LoyaltyCardLinkSuccessViewModel viewModel;

    public LastLoginResultCallback(LoyaltyCardLinkSuccessViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onFailure(@NonNull Throwable t) {
        viewModel.inputField.postValue(null);
    }

    @Override
    public final void onResult(@NonNull UserIdCredential credential) {
        viewModel.inputField.postValue(credential.getUserId());
    }
}
