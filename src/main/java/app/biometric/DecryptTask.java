/*
 * Writes data, an iv and a flag for a user id type through EncryptedFileStore.writeCredentials on
 * the thread that runs this task. All arguments are captured at construction and passed through
 * unchanged. The listed crypto, key, parameter and I/O failures are logged and swallowed, so no
 * caller learns that the write failed.
 */
package app.biometric;

import android.security.keystore.KeyPermanentlyInvalidatedException;

import logging.AppLogger;

import java.io.IOException;
import java.security.UnrecoverableKeyException;
import java.security.spec.InvalidParameterSpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;

public final class DecryptTask implements Runnable {
    public final EncryptedFileStore store;
    /**
     * The arrays are held by reference, so changes the caller makes to them before run executes
     * reach the store.
     */
    public final byte[] data;
    public final byte[] iv;
    /**
     * Passed as is to writeCredentials, which decides its meaning.
     */
    public final boolean flag;
    public final UserIdType callback;

    public DecryptTask(EncryptedFileStore encryptedFileStore, byte[] data, byte[] iv, boolean flag, UserIdType userIdType) {
        this.store = encryptedFileStore;
        this.data = data;
        this.iv = iv;
        this.flag = flag;
        this.callback = userIdType;
    }

    @Override // java.lang.Runnable
    public final void run() {
        EncryptedFileStore encryptedFileStore = this.store;
        byte[] data = this.data;
        byte[] iv = this.iv;
        boolean flag = this.flag;
        UserIdType userIdType = this.callback;
        try {
            encryptedFileStore.writeCredentials(data, iv, flag, userIdType);
        } catch (BadPaddingException | IOException | IllegalBlockSizeException | KeyPermanentlyInvalidatedException | UnrecoverableKeyException | InvalidParameterSpecException | BiometricException e) {
            // Exceptions not in the caught list escape run.
            AppLogger.log(e);
        }
    }
}
