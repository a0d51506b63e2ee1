/*
 * Receives the result of the read of the last signed-in user id that
 * BankTfaVerificationViewModel's constructor starts, and posts that id, or null if the read fails,
 * into the view model's lastLoginUser.
 */
package tfa.verification;

import androidx.annotation.NonNull;

import app.biometric.EncryptedFileStore;

import com.newrelic.agent.android.instrumentation.Instrumented;

import credentials.UserIdCredential;

@Instrumented
public final class LastLoginUserCallback implements EncryptedFileStore.ResultCallback {
    public final BankTfaVerificationViewModel viewModel;

    public LastLoginUserCallback(BankTfaVerificationViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onFailure(@NonNull Throwable error) {
        this.viewModel.lastLoginUser.postValue(null);
    }

    @Override
    public final void onResult(@NonNull Object result) {
        // Expects the store to return a UserIdCredential; any other type throws
        // ClassCastException.
        this.viewModel.lastLoginUser.postValue(((UserIdCredential) result).getUserId());
    }
}
