/*
 * Adapts a java.util.function.Consumer to the encrypted store's ResultCallback, so a caller that
 * receives a UserIdCredential is handed only its user id string.
 */
package ca.renlerix.bank.dashboard.home;

import app.biometric.EncryptedFileStore.ResultCallback;

import credentials.UserIdCredential;

import java.util.function.Consumer;

public final class ConsumerResultAdapter implements ResultCallback<UserIdCredential> {

    public final Consumer callback;

    public ConsumerResultAdapter(Consumer callback) {
        this.callback = callback;
    }

    @Override
    public void onResult(UserIdCredential obj) {
        // Only the credential's userId reaches the callback.
        String userId = obj.getUserId();
        callback.accept(userId);
    }

}
