/*
 * Receives the result of the stored bank user id read that BankSignInViewModel starts at
 * construction, and publishes it as the view model's account name.
 */
package app.bank.signin;

import androidx.annotation.NonNull;

import app.biometric.EncryptedFileStore;

import com.newrelic.agent.android.instrumentation.Instrumented;

import credentials.UserIdCredential;

@Instrumented
public final class BankDetailsCallback implements EncryptedFileStore.ResultCallback {
    public final BankSignInViewModel viewModel;

    public BankDetailsCallback(BankSignInViewModel bankSignInViewModel) {
        this.viewModel = bankSignInViewModel;
    }

    @Override
    public final void onFailure(@NonNull Throwable th) {
        // A failed read publishes null, so observers receive a value on both outcomes.
        this.viewModel.accountName.postValue(null);
    }

    @Override
    public final void onResult(@NonNull Object obj) {
        // The result must be a UserIdCredential or the cast throws. postValue can be called from
        // any thread and delivers the id on the main thread.
        this.viewModel.accountName.postValue(((UserIdCredential) obj).getUserId());
    }
}
