/*
 * Reads the loyalty card credential for a user id type with EncryptedFileStore.readToken on the
 * thread that runs this task. It reports back through the store's executor held in its lock field.
 * Success goes to onResult, and any of the listed crypto, key or I/O exceptions goes to onFailure.
 * Each is wrapped in its own Runnable, so the callback runs on that executor and not on the
 * reading thread.
 */
package app.biometric;

import android.security.keystore.KeyPermanentlyInvalidatedException;

import app.concurrent2.MainThreadExecutor;
import credentials.LoyaltyCardCredential;

import java.io.IOException;
import java.security.UnrecoverableKeyException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;

public final class ProcessTask implements Runnable {
    public final EncryptedFileStore store;
    public final UserIdType request;
    public final EncryptedFileStore.ResultCallback<LoyaltyCardCredential> callback;

    public ProcessTask(EncryptedFileStore encryptedFileStore, UserIdType userIdType, EncryptedFileStore.ResultCallback<LoyaltyCardCredential> loyaltyCardCallback) {
        this.store = encryptedFileStore;
        this.request = userIdType;
        this.callback = loyaltyCardCallback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        final UserIdType userIdType = this.request;
        final EncryptedFileStore.ResultCallback<LoyaltyCardCredential> loyaltyCardCallback = this.callback;
        EncryptedFileStore encryptedFileStore = this.store;
        final MainThreadExecutor mainThreadExecutor = encryptedFileStore.lock;
        try {
            // If readToken returns null, that null is handed to onResult as a success.
            final LoyaltyCardCredential readToken = encryptedFileStore.readToken(userIdType);
            mainThreadExecutor.execute(new Runnable() {
                @Override // java.lang.Runnable
                public final void run() {
                    loyaltyCardCallback.onResult(readToken);
                }
            });
        } catch (BadPaddingException | IOException | IllegalBlockSizeException | KeyPermanentlyInvalidatedException | UnrecoverableKeyException | BiometricException e) {
            // Exceptions outside the caught list escape run, and then no callback fires at all.
            final Exception exc = e;
            mainThreadExecutor.execute(new Runnable() {
                @Override // java.lang.Runnable
                public final void run() {
                    loyaltyCardCallback.onFailure(exc);
                }
            });
        }
    }
}
