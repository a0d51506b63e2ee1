/*
 * Stores the given bytes for a user id type through EncryptedFileStore.writeToken on the thread
 * that runs this task. Failures of the listed crypto, key, parameter or I/O kinds are only logged,
 * so the caller gets no signal that the write failed.
 */
package app.biometric;

import android.security.keystore.KeyPermanentlyInvalidatedException;

import logging.AppLogger;

import java.io.IOException;
import java.security.UnrecoverableKeyException;
import java.security.spec.InvalidParameterSpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;

public final class ClearTask implements Runnable {
    public final EncryptedFileStore store;
    public final byte[] data;
    /**
     * Despite its name, this holds the user id type that the token is written under, not a
     * callback.
     */
    public final UserIdType callback;

    public ClearTask(EncryptedFileStore encryptedFileStore, byte[] bArr, UserIdType userIdType) {
        this.store = encryptedFileStore;
        this.data = bArr;
        this.callback = userIdType;
    }

    @Override // java.lang.Runnable
    public final void run() {
        byte[] bArr = this.data;
        UserIdType userIdType = this.callback;
        EncryptedFileStore encryptedFileStore = this.store;
        try {
            encryptedFileStore.writeToken(bArr, userIdType);
        } catch (BadPaddingException | IOException | IllegalBlockSizeException | KeyPermanentlyInvalidatedException | UnrecoverableKeyException | InvalidParameterSpecException | BiometricException e) {
            AppLogger.log(e);
        }
    }
}
