/*
 * Stores a user's credentials, a loyalty-card token or a user id as files in the app's private
 * storage, each encrypted with AES-GCM under a key kept in the Android Keystore. Every write and
 * read method goes through getCipher, which creates the key for the type's alias on first use.
 * Writers encrypt a small length-prefixed payload and save IV, tag length and ciphertext, and the
 * matching reader parses that same layout back. When a key turns unusable, getCipher deletes both
 * the key and the type's file before rethrowing. The async variants pass copies of their input to
 * tasks run on the shared background executor.
 */
package app.biometric;

import android.content.Context;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyPermanentlyInvalidatedException;
import android.security.keystore.KeyProperties;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.security.spec.InvalidParameterSpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.GCMParameterSpec;

import app.concurrent2.BackgroundExecutor;
import app.concurrent2.MainThreadExecutor;
import credentials.Credentials;
import credentials.LoyaltyCardCredential;
import credentials.UserIdCredential;
import logging.AppLogger;

@Deprecated(since = "Class should be refactored and migrated to Kotlin")
@Instrumented
public final class EncryptedFileStore {

    public final MainThreadExecutor lock = new MainThreadExecutor();
    /**
     * Single background executor shared by all async methods and by deleteKey's file removal.
     */
    public final BackgroundExecutor executor = new BackgroundExecutor();

    /**
     * Only used to resolve the app-private files directory in getFile.
     */
    @NonNull
    public final Context context;

    public EncryptedFileStore(@NonNull final Context context) {
        this.context = context;
    }

    /**
     * Configures a 256-bit (32-byte) AES key for GCM with no padding and no user authentication.
     * Randomized encryption being required means the keystore picks the IV itself on encrypt,
     * which is why writers read the IV back from the cipher.
     */
    public static void applyGcmSpec(@NonNull final KeyGenParameterSpec.Builder builder) {
        builder.setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                .setKeySize(256)
                .setRandomizedEncryptionRequired(true)
                .setUserAuthenticationRequired(false);
    }

    /**
     * Synchronized on this store, so concurrent background tasks cannot both find the alias
     * missing and generate two keys. For decryption the caller passes the IV and tag length read
     * from the file; for encryption the writers pass null and -1, which are never used because
     * that branch inits the cipher without parameters.
     */
    @NonNull
    public final synchronized Cipher getCipher(
            final String keyAlias,
            final int mode,
            @Nullable final byte[] iv,
            final int tagLength,
            final UserIdType userType
    ) throws UnrecoverableKeyException, BiometricException, KeyPermanentlyInvalidatedException {
        KeyStore keyStore = null;
        try {
            keyStore = KeyStore.getInstance("AndroidKeyStore");
            final KeyGenerator keyGenerator = KeyGenerator.getInstance(
                    KeyProperties.KEY_ALGORITHM_AES,
                    "AndroidKeyStore"
            );
            // The Android Keystore must be loaded, with a null parameter, before any entry can be
            // looked up.
            keyStore.load(null);
            Key key = keyStore.getKey(keyAlias, null);
            if (key == null) {
                final KeyGenParameterSpec.Builder builder = new KeyGenParameterSpec.Builder(
                        keyAlias,
                        KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT
                );
                applyGcmSpec(builder);
                keyGenerator.init(builder.build());
                keyGenerator.generateKey();
                // The generated key is fetched again from the store so both branches reach the
                // cipher with the same kind of keystore-backed key reference.
                key = keyStore.getKey(keyAlias, null);
            }

            final Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            if (mode == Cipher.DECRYPT_MODE) {
                // tagLength is in bits, matching the value writers stored via getTLen; with a
                // mismatched IV or tag length doFinal fails rather than returning wrong plaintext.
                cipher.init(mode, key, new GCMParameterSpec(tagLength, iv));
            } else {
                cipher.init(mode, key);
            }
            return cipher;
        } catch (final UnrecoverableKeyException | KeyPermanentlyInvalidatedException e) {
            // The key can no longer be used: drop it together with the stored file
            try {
                if (keyStore != null) {
                    keyStore.deleteEntry(keyAlias);
                }
            } catch (KeyStoreException ex) {
                AppLogger.e(ex);
            }
            // deleteKey removes the alias a second time and schedules deletion of the type's file,
            // so the next read fails with a missing file and the next write regenerates the key.
            deleteKey(userType);
            // Rethrown unchanged so callers can tell an invalidated key from other failures.
            throw e;
        } catch (final NoSuchAlgorithmException | NoSuchPaddingException | InvalidKeyException |
                       IOException | CertificateException | InvalidAlgorithmParameterException |
                       NoSuchProviderException | KeyStoreException e) {
            // Every other setup failure is flattened into BiometricException carrying only the
            // original message.
            throw new BiometricException(e.getMessage());
        }
    }

    /**
     * Reads the layout written by writeCredentials: IV, int tag length, ciphertext; the plaintext
     * then holds userId, password and one rememberMe byte. A missing file makes FileInputStream
     * throw before any key work happens.
     */
    @NonNull
    public final Credentials readCredentials(
            final UserIdType userType
    ) throws IOException, BadPaddingException, IllegalBlockSizeException, UnrecoverableKeyException,
                    BiometricException,
                    KeyPermanentlyInvalidatedException {
        File file = getFile(userType.getFileName());

        byte[] result = null;
        byte[] data = null;
        byte[] decrypted = null;
        byte[] userId = null;
        byte[] password = null;
        boolean rememberMe = false;

        try (
                final FileInputStream fs = new FileInputStream(file);
                final DataInputStream dataInputStream = new DataInputStream(fs)
        ) {
            // The IV is held in the variable named result.
            result = FileStreamUtils.readByteArray(dataInputStream);
            final int tLen = dataInputStream.readInt();
            data = FileStreamUtils.readByteArray(dataInputStream);
            final Cipher cipher = getCipher(userType.getKeyAlias(), Cipher.DECRYPT_MODE, result, tLen, userType);
            // GCM checks the tag here, so a changed or truncated file throws a BadPaddingException
            // subtype instead of yielding data.
            decrypted = cipher.doFinal(data);
        } finally {
            // Runs even when decryption throws, so IV and ciphertext buffers are passed to wipeAll
            // on every path; decrypted is left alone because the next block still parses it.
            SecureBytesUtils.wipeAll(new byte[][]{data}, result);
        }

        try (final ByteArrayInputStream baos = new ByteArrayInputStream(decrypted);
             final DataInputStream dataOutputStream = new DataInputStream(baos)) {
            userId = FileStreamUtils.readByteArray(dataOutputStream);
            password = FileStreamUtils.readByteArray(dataOutputStream);
            // Only the byte 1 means true; 0, or any other value, gives false.
            rememberMe = dataOutputStream.readByte() == 1;
            
            if (userId != null && password != null) {
                // The Strings are built with the platform default charset from the raw bytes the
                // writer was given.
                return new Credentials(new String(userId), new String(password), rememberMe);
            } else {
                throw new RuntimeException();
            }
        } finally {
            // Plaintext and field buffers are passed to wipeAll whether parsing succeeds or
            // throws, but the returned Strings keep their own copies.
            SecureBytesUtils.wipeAll(new byte[][]{password, decrypted}, userId);
        }
    }

    @NonNull
    public final File getFile(@NonNull final String fileName) {
        return new File(context.getFilesDir(), fileName);
    }

    /**
     * Same file layout as readCredentials, but the plaintext holds a single length-prefixed token
     * written by writeToken.
     */
    @NonNull
    public final LoyaltyCardCredential readToken(final UserIdType userType) throws IOException, BadPaddingException,
            IllegalBlockSizeException, KeyPermanentlyInvalidatedException, UnrecoverableKeyException, BiometricException {
        final File file = getFile(userType.getFileName());

        byte[] result = null;
        byte[] data = null;
        byte[] decrypted = null;
        byte[] token = null;

        try (
                final FileInputStream fs = new FileInputStream(file);
                final DataInputStream dataInputStream = new DataInputStream(fs)
        ) {
            result = FileStreamUtils.readByteArray(dataInputStream);
            final int tLen = dataInputStream.readInt();
            data = FileStreamUtils.readByteArray(dataInputStream);
            final Cipher cipher = getCipher(userType.getKeyAlias(), Cipher.DECRYPT_MODE, result, tLen, userType);
            decrypted = cipher.doFinal(data);
        } finally {
            SecureBytesUtils.wipeAll(new byte[][]{data}, result);
        }

        try (final ByteArrayInputStream baos = new ByteArrayInputStream(decrypted);
             final DataInputStream dataOutputStream = new DataInputStream(baos)) {
            token = FileStreamUtils.readByteArray(dataOutputStream);
            if (token != null) {
                return new LoyaltyCardCredential(new String(token));
            } else {
                throw new RuntimeException();
            }
        } finally {
            SecureBytesUtils.wipeAll(new byte[][]{decrypted}, token);
        }
    }

    /**
     * Same file layout as readCredentials, with a single length-prefixed user id written by
     * writeSecret.
     */
    @NonNull
    public final UserIdCredential readSecret(final UserIdType userType) throws IOException, BadPaddingException,
            IllegalBlockSizeException, KeyPermanentlyInvalidatedException, UnrecoverableKeyException, BiometricException {
        final File file = getFile(userType.getFileName());

        byte[] result = null;
        byte[] data = null;
        byte[] decrypted = null;
        byte[] userId = null;

        try (
                final FileInputStream fs = new FileInputStream(file);
                final DataInputStream dataInputStream = new DataInputStream(fs)
        ) {
            result = FileStreamUtils.readByteArray(dataInputStream);
            final int tLen = dataInputStream.readInt();
            data = FileStreamUtils.readByteArray(dataInputStream);
            final Cipher cipher = getCipher(userType.getKeyAlias(), Cipher.DECRYPT_MODE, result, tLen, userType);
            decrypted = cipher.doFinal(data);
        } finally {
            SecureBytesUtils.wipeAll(new byte[][]{data}, result);
        }

        try (final ByteArrayInputStream baos = new ByteArrayInputStream(decrypted);
             final DataInputStream dataOutputStream = new DataInputStream(baos)) {
            userId = FileStreamUtils.readByteArray(dataOutputStream);
            if (userId != null) {
                return new UserIdCredential(new String(userId));
            } else {
                throw new RuntimeException();
            }
        } finally {
            SecureBytesUtils.wipeAll(new byte[][]{decrypted}, userId);
        }
    }

    /**
     * Returns at once; the store, type and callback are handed to a task on the background
     * executor.
     */
    public final void readSecretAsync(
            final UserIdType userType,
            @NonNull final ResultCallback<UserIdCredential> resultCallback
    ) {
        final CipherResultTask task = new CipherResultTask(this, userType, resultCallback);
        executor.execute(task);
    }

    /**
     * Called directly and from getCipher when a key is unusable. A failed deleteEntry is
     * swallowed, a failure to open the keystore is logged, and in both cases the file deletion is
     * still scheduled.
     */
    public final void deleteKey(final UserIdType userType) {
        final String keyAlias = userType.getKeyAlias();
        try {
            final KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            try {
                keyStore.deleteEntry(keyAlias);
            } catch (final KeyStoreException ignored) {
                // A failed removal of the entry is ignored
            }
        } catch (final KeyStoreException | IOException | NoSuchAlgorithmException | CertificateException e) {
            AppLogger.e(e);
        }
            final File file = getFile(userType.getFileName());
            final FileDeleteTask task = new FileDeleteTask(file);
        // Deletion runs on the background executor, so the file may still exist when this method
        // returns.
        executor.execute(task);
    }

    /**
     * The clones give the task its own arrays, since the write path wipes what it is given; the
     * caller's arrays stay untouched and are theirs to clear.
     */
    public final void writeCredentialsAsync(
            @NonNull final byte[] userId,
            @NonNull final byte[] password,
            final boolean rememberMe,
            final UserIdType userType
    ) {
        final DecryptTask task = new DecryptTask(
                this,
                userId.clone(),
                password.clone(),
                rememberMe,
                userType
        );
        executor.execute(task);
    }

    /**
     * The payload is userId and password, each written by writeByteArray, then one byte, 1 or 0,
     * for rememberMe. Any earlier file for the type is overwritten.
     */
    public final void writeCredentials(
            @NonNull final byte[] userId,
            @NonNull final byte[] password,
            final boolean rememberMe,
            final UserIdType userType
    ) throws IOException, BadPaddingException, IllegalBlockSizeException,
            UnrecoverableKeyException, InvalidParameterSpecException, KeyPermanentlyInvalidatedException, BiometricException {
        // The cipher is obtained before the file is touched, so a keystore failure leaves the
        // existing file unchanged.
        final Cipher cipher = getCipher(userType.getKeyAlias(), Cipher.ENCRYPT_MODE, null, -1, userType);
        final File file = getFile(userType.getFileName());
        FileStreamUtils.createFileIfMissing(file);

        byte[] plain = null;
        byte[] encrypted = null;
        byte[] iv = null;

        try (
                final ByteArrayOutputStream baos = new ByteArrayOutputStream();
                final DataOutputStream dataOutputStream = new DataOutputStream(baos);
                final FileOutputStream fs = new FileOutputStream(file);
                final DataOutputStream fdos = new DataOutputStream(fs)
        ) {
            FileStreamUtils.writeByteArray(dataOutputStream, userId);
            FileStreamUtils.writeByteArray(dataOutputStream, password);
            dataOutputStream.writeByte(rememberMe ? 1 : 0);
            plain = baos.toByteArray();
            // doFinal returns the ciphertext with the tag appended: with a 128-bit tag a 10-byte
            // payload becomes 26 bytes.
            encrypted = cipher.doFinal(plain);
            // The IV is known only after init, because the keystore generated it, so it is read
            // from the cipher parameters and stored with the data.
            final GCMParameterSpec spec = cipher.getParameters().getParameterSpec(GCMParameterSpec.class);
            final int tagLen = spec.getTLen();
            iv = spec.getIV();
            // File layout: IV, tag length, ciphertext
            FileStreamUtils.writeByteArray(fdos, iv);
            // Stored in bits, as GCMParameterSpec expects when the readers rebuild the spec.
            fdos.writeInt(tagLen);
            FileStreamUtils.writeByteArray(fdos, encrypted);
        } finally {
            // wipeAll also receives the caller's userId and password arrays, so callers must not
            // rely on their contents after this call.
            SecureBytesUtils.wipeAll(new byte[][]{userId, password, plain, encrypted}, iv);
        }
    }

    /**
     * Same file layout and steps as writeCredentials, with the token as the only payload field;
     * the caller's token array is passed to wipeAll afterwards.
     */
    public final void writeToken(@NonNull final byte[] token, final UserIdType userType) throws IOException,
            BadPaddingException, IllegalBlockSizeException,
            UnrecoverableKeyException, InvalidParameterSpecException, KeyPermanentlyInvalidatedException, BiometricException {
        final Cipher cipher = getCipher(userType.getKeyAlias(), Cipher.ENCRYPT_MODE, null, -1, userType);
        final File file = getFile(userType.getFileName());
        FileStreamUtils.createFileIfMissing(file);

        byte[] plain = null;
        byte[] encrypted = null;
        byte[] iv = null;
        
        try (
                final ByteArrayOutputStream baos = new ByteArrayOutputStream();
                final DataOutputStream dataOutputStream = new DataOutputStream(baos);
                final FileOutputStream fs = new FileOutputStream(file);
                final DataOutputStream fdos = new DataOutputStream(fs)
        ) {
            FileStreamUtils.writeByteArray(dataOutputStream, token);
            plain = baos.toByteArray();
            encrypted = cipher.doFinal(plain);
            final GCMParameterSpec spec = cipher.getParameters().getParameterSpec(GCMParameterSpec.class);
            final int tagLen = spec.getTLen();
            iv = spec.getIV();
            FileStreamUtils.writeByteArray(fdos, iv);
            fdos.writeInt(tagLen);
            FileStreamUtils.writeByteArray(fdos, encrypted);
        } finally {
            SecureBytesUtils.wipeAll(new byte[][]{token, plain, encrypted}, iv);
        }

    }

    public final void writeTokenAsync(@NonNull final byte[] token, final UserIdType userType) {
        // The clone shields the caller's array from the wipe on the write path.
        final WriteTask writeTask = new WriteTask(this, token.clone(), userType);
        executor.execute(writeTask);
    }

    /**
     * Same file layout and steps as writeToken, writing a single length-prefixed secret that
     * readSecret parses back; the caller's array is passed to wipeAll afterwards.
     */
    public final void writeSecret(@NonNull final byte[] secret, final UserIdType userType) throws IOException,
            BadPaddingException, IllegalBlockSizeException, UnrecoverableKeyException,
            InvalidParameterSpecException, KeyPermanentlyInvalidatedException, BiometricException {
        final Cipher cipher = getCipher(userType.getKeyAlias(), Cipher.ENCRYPT_MODE, null, -1, userType);
        final File file = getFile(userType.getFileName());
        FileStreamUtils.createFileIfMissing(file);

        byte[] plain = null;
        byte[] encrypted = null;
        byte[] iv = null;

        try (
                final ByteArrayOutputStream baos = new ByteArrayOutputStream();
                final DataOutputStream dataOutputStream = new DataOutputStream(baos);
                final FileOutputStream fs = new FileOutputStream(file);
                final DataOutputStream fdos = new DataOutputStream(fs)
        ) {
            FileStreamUtils.writeByteArray(dataOutputStream, secret);
            plain = baos.toByteArray();
            encrypted = cipher.doFinal(plain);
            final GCMParameterSpec spec = cipher.getParameters().getParameterSpec(GCMParameterSpec.class);
            final int tagLen = spec.getTLen();
            iv = spec.getIV();
            FileStreamUtils.writeByteArray(fdos, iv);
            fdos.writeInt(tagLen);
            FileStreamUtils.writeByteArray(fdos, encrypted);
        } finally {
            SecureBytesUtils.wipeAll(new byte[][]{secret, plain, encrypted}, iv);
        }
    }

    /**
     * Callback for async reads; implementers must supply onResult, while onFailure by default only
     * logs the error.
     */
    @Instrumented
    public interface ResultCallback<T> {

        void onResult(T result);

        default void onFailure(@NonNull Throwable error) {
            AppLogger.e(error);
        }
    }
}
