/*
 * Reads the secret for a user id type with EncryptedFileStore.readSecret on the thread that runs
 * this task. It then reports the outcome through the store's executor held in its lock field, so
 * the callback runs on that executor and not on the reading thread. A successful read goes to
 * onResult in an inline Runnable. Any of the listed crypto, key or I/O exceptions goes to
 * onFailure.
 */
package app.biometric;

import android.security.keystore.KeyPermanentlyInvalidatedException;

import app.concurrent2.MainThreadExecutor;
import credentials.UserIdCredential;

import java.io.IOException;
import java.security.UnrecoverableKeyException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;

public final class CipherResultTask implements Runnable {
    public final EncryptedFileStore store;
    public final UserIdType request;
    public final EncryptedFileStore.ResultCallback callback;

    public CipherResultTask(EncryptedFileStore encryptedFileStore, UserIdType userIdType, EncryptedFileStore.ResultCallback resultCallback) {
        this.store = encryptedFileStore;
        this.request = userIdType;
        this.callback = resultCallback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        final UserIdType userIdType = this.request;
        final EncryptedFileStore.ResultCallback resultCallback = this.callback;
        EncryptedFileStore encryptedFileStore = this.store;
        final MainThreadExecutor mainThreadExecutor = encryptedFileStore.lock;
        try {
            final UserIdCredential readSecret = encryptedFileStore.readSecret(userIdType);
            mainThreadExecutor.execute(new Runnable() {
                @Override // java.lang.Runnable
                public final void run() {
                    resultCallback.onResult(readSecret);
                }
            });
        } catch (BadPaddingException | IOException | IllegalBlockSizeException | KeyPermanentlyInvalidatedException | UnrecoverableKeyException | BiometricException e) {
            // Kind 0 makes DispatchTask call onFailure with the exception. Exceptions outside the
            // caught list escape run, and no callback is made.
            mainThreadExecutor.execute(new DispatchTask(0, resultCallback, e));
        }
    }
}
