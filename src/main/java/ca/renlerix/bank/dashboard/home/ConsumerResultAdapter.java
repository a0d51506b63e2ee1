package ca.renlerix.bank.dashboard.home;

import app.biometric.EncryptedFileStore.ResultCallback;

import credentials.UserIdCredential;

import java.util.function.Consumer;

public final class ConsumerResultAdapter implements ResultCallback {

    public final Consumer callback;

    public ConsumerResultAdapter(Consumer callback) {
        this.callback = callback;
    }

    @Override
    public void onResult(Object obj) {
        // obj must be a UserIdCredential or this throws ClassCastException; only its userId
        // reaches the callback.
        String userId = ((UserIdCredential)obj).userId;
        callback.accept(userId);
    }

}
