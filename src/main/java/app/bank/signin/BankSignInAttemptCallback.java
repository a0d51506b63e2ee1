/*
 * Handles the stored-credentials read that follows a successful biometric check, and turns the
 * credentials into a sign-in attempt.
 */
package app.bank.signin;

import androidx.annotation.NonNull;

import analytics.events.BankSignInEventName;

import app.biometric.EncryptedFileStore;

import com.newrelic.agent.android.instrumentation.Instrumented;

import credentials.Credentials;

@Instrumented
public final class BankSignInAttemptCallback implements EncryptedFileStore.ResultCallback {
    public final BankSignInViewModel viewModel;

    public BankSignInAttemptCallback(BankSignInViewModel bankSignInViewModel) {
        this.viewModel = bankSignInViewModel;
    }

    /**
     * A failed read is ignored: no event is tracked and no sign-in starts.
     */
    @Override
    public final void onFailure(@NonNull Throwable th) {
    }

    @Override
    public final void onResult(@NonNull Object obj) {
        Credentials credentials = (Credentials) obj;
        // Passing true as saveCredentials makes signIn use the remembered-login callback, so a
        // successful login writes the credentials back. The stored rememberMe flag becomes
        // saveUsername.
        this.viewModel.trackEvent(BankSignInEventName.ATTEMPTED_BANK_SIGNIN);
        this.viewModel.signIn(credentials.getUserId(), credentials.getPassword(), credentials.getRememberMe(), true);
    }
}
