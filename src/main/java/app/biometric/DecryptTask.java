package app.biometric;

import android.security.keystore.KeyPermanentlyInvalidatedException;

import logging.AppLogger;

import java.io.IOException;
import java.security.UnrecoverableKeyException;
import java.security.spec.InvalidParameterSpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;

/**
 * Runs writeCredentials on whatever thread executes it. Nothing is reported back.
 */
public final class DecryptTask implements Runnable {
    public final EncryptedFileStore store;
    public final byte[] data;
    public final byte[] iv;
    public final boolean flag;
    public final UserIdType callback;

    public DecryptTask(EncryptedFileStore encryptedFileStore, byte[] bArr, byte[] bArr2, boolean flag, UserIdType userIdType) {
        this.store = encryptedFileStore;
        this.data = bArr;
        this.iv = bArr2;
        this.flag = flag;
        this.callback = userIdType;
    }

    @Override // java.lang.Runnable
    public final void run() {
        EncryptedFileStore encryptedFileStore = this.store;
        byte[] bArr = this.data;
        byte[] bArr2 = this.iv;
        boolean z = this.flag;
        UserIdType userIdType = this.callback;
        try {
            encryptedFileStore.writeCredentials(bArr, bArr2, z, userIdType);
        } catch (BadPaddingException | IOException | IllegalBlockSizeException | KeyPermanentlyInvalidatedException | UnrecoverableKeyException | InvalidParameterSpecException | BiometricException e) {
            AppLogger.log(e);
        }
    }
}
