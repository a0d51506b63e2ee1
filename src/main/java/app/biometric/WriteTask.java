/*
 * Writes the given bytes as the secret for a user id type through EncryptedFileStore.writeSecret
 * on the thread that runs this task. The listed crypto, key, parameter and I/O failures are only
 * logged, so the caller gets no failure signal.
 */
package app.biometric;

import android.security.keystore.KeyPermanentlyInvalidatedException;

import logging.AppLogger;

import java.io.IOException;
import java.security.UnrecoverableKeyException;
import java.security.spec.InvalidParameterSpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;

public final class WriteTask implements Runnable {
    public final EncryptedFileStore store;
    public final byte[] data;
    /**
     * Despite its name, this holds the user id type that the secret is stored under, not a
     * callback.
     */
    public final UserIdType callback;

    public WriteTask(EncryptedFileStore encryptedFileStore, byte[] bArr, UserIdType userIdType) {
        this.store = encryptedFileStore;
        this.data = bArr;
        this.callback = userIdType;
    }

    @Override // java.lang.Runnable
    public final void run() {
        EncryptedFileStore encryptedFileStore = this.store;
        byte[] bArr = this.data;
        UserIdType userIdType = this.callback;
        try {
            encryptedFileStore.writeSecret(bArr, userIdType);
        } catch (BadPaddingException | IOException | IllegalBlockSizeException | KeyPermanentlyInvalidatedException | UnrecoverableKeyException | InvalidParameterSpecException | BiometricException e) {
            // Exceptions outside the caught list are not logged here and propagate out of run.
            AppLogger.log(e);
        }
    }
}
