/*
 * Reads Credentials for a user id type with EncryptedFileStore.readCredentials on the thread that
 * runs this task. It posts the outcome to the store's executor held in its lock field, so the
 * callback is invoked there. Success travels through DispatchTask kind 1, which calls onResult.
 * The listed crypto, key or I/O failures reach onFailure through an inline Runnable.
 */
package app.biometric;

import android.security.keystore.KeyPermanentlyInvalidatedException;

import app.concurrent2.MainThreadExecutor;
import credentials.Credentials;

import java.io.IOException;
import java.security.UnrecoverableKeyException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;

public final class ReadTask implements Runnable {
    public final EncryptedFileStore store;
    public final UserIdType request;
    public final EncryptedFileStore.ResultCallback callback;

    public ReadTask(EncryptedFileStore encryptedFileStore, UserIdType userIdType, EncryptedFileStore.ResultCallback resultCallback) {
        this.store = encryptedFileStore;
        this.request = userIdType;
        this.callback = resultCallback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        UserIdType userIdType = this.request;
        final EncryptedFileStore.ResultCallback resultCallback = this.callback;
        EncryptedFileStore encryptedFileStore = this.store;
        MainThreadExecutor mainThreadExecutor = encryptedFileStore.lock;
        try {
            final Credentials readCredentials = encryptedFileStore.readCredentials(userIdType);
            // On success, a DispatchTask of kind 1 is posted with the callback and the
            // credentials.
            mainThreadExecutor.execute(new DispatchTask(1, resultCallback, readCredentials));
        } catch (BadPaddingException | IOException | IllegalBlockSizeException | KeyPermanentlyInvalidatedException | UnrecoverableKeyException | BiometricException e) {
            // Unlisted exceptions propagate out of run and never reach the callback, which leaves
            // the caller waiting on a result that is never posted.
            final Exception exc = e;
            mainThreadExecutor.execute(new Runnable() {
                @Override // java.lang.Runnable
                public final void run() {
                    resultCallback.onFailure(exc);
                }
            });
        }
    }
}
