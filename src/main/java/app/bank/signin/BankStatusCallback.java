/*
 * Receives the result of the last-login-user read started in BankSignInViewModel's constructor and
 * publishes it to lastLoginUser, the value saveLastLoginUser compares against.
 */
package app.bank.signin;

import androidx.annotation.NonNull;

import app.biometric.EncryptedFileStore;

import com.newrelic.agent.android.instrumentation.Instrumented;

import credentials.UserIdCredential;

@Instrumented
public final class BankStatusCallback implements EncryptedFileStore.ResultCallback {
    public final BankSignInViewModel viewModel;

    public BankStatusCallback(BankSignInViewModel bankSignInViewModel) {
        this.viewModel = bankSignInViewModel;
    }

    @Override
    public final void onFailure(@NonNull Throwable th) {
        // A failed read publishes null, which makes the next non-null login count as a user change
        // and clear the previous user's caches.
        this.viewModel.lastLoginUser.postValue(null);
    }

    @Override
    public final void onResult(@NonNull Object obj) {
        // The result must be a UserIdCredential; postValue delivers the id on the main thread from
        // any calling thread.
        this.viewModel.lastLoginUser.postValue(((UserIdCredential) obj).getUserId());
    }
}
