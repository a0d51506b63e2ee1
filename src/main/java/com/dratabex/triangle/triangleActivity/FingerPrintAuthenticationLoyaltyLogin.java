/*
 * Encrypts a password at enrollment and decrypts it at login with an AES/CBC key in the Android
 * keystore that can be used only after a fingerprint match. init must run first: it checks the
 * lock screen, permission, sensor and enrolled fingers, obtains the keystore and cipher, and can
 * generate the key. startFingerPrintAuthenticateProcess then sets up the cipher for encryption or
 * decryption and passes it to FingerprintManager.authenticate. The inner callback finishes the
 * cipher on success and reports through FingerPrintCallback via updateAuthStatus. The ciphertext
 * and its IV live in the "crimsonApp" shared preferences: both are written at enrollment and read
 * back at login.
 */
package com.dratabex.triangle.triangleActivity;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.CancellationSignal;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyPermanentlyInvalidatedException;
import android.security.keystore.KeyProperties;
import android.util.Base64;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.dratabex.triangle.R;
import com.dratabex.triangle.triangleInterface.FingerPrintCallback;
import com.dratabex.triangle.triangleUtils.TriangleAppPreferences;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;

@TargetApi(Build.VERSION_CODES.M)
public class FingerPrintAuthenticationLoyaltyLogin extends FingerprintManager.AuthenticationCallback {


    /**
     * Keystore alias shared by generateKey and initCipher; the two must agree or getKey finds no
     * entry.
     */
    private static final String KEY_NAME = "crimsonLoyaltyLogin";
    private static final String TAG = "CRIMSON";


    private Context mContext;
    private CancellationSignal mCancellationSignal;
    private KeyStore mKeyStore;
    private FingerprintManager mFingerprintManager;
    private TextView mErrorTextView;
    /**
     * URL-safe Base64 form of the CBC IV, set on each initCipher call.
     */
    private String InitializationVector;

    /**
     * Set by startFingerPrintAuthenticateProcess; true selects encryption in initCipher and
     * onAuthenticationSucceeded, false selects decryption.
     */
    boolean ProcessTypeEnrollment;
    Cipher mCipher;
    /**
     * Count of unmatched fingerprints seen by onAuthenticationFailed, kept for the life of this
     * object.
     */
    int attempts = 0;
    /**
     * Input password during enrollment; during login it is replaced by the decrypted text handed
     * to onAuthenticationSuccess.
     */
    String plainPasswordText;
    String encryptedPassword;

    FingerPrintCallback fingerPrintCallBackHandler;

    /**
     * Set by stopAuth so the error callback caused by cancelling is not reported as a failure.
     */
    boolean mSelfCancelled;

    ImageView mIcon;


    /**
     * Returns false after a toast at the first failed check, in the order shown. Key generation
     * errors are only printed inside generateKey, so reaching the end returns true.
     */
    public boolean init(Context context, boolean createkeyRequired, String _passwordData) {
        mContext = context;
        plainPasswordText = _passwordData;


        KeyguardManager mKeyguardManager = (KeyguardManager) mContext
                .getSystemService(Context.KEYGUARD_SERVICE);
        if (!mKeyguardManager.isKeyguardSecure()) {
            // Show a message that the user hasn't set up a lock screen.
            Toast.makeText(mContext,
                    "Lock screen security not enabled in Settings",
                    Toast.LENGTH_SHORT).show();
            return false;
        }

        if (mContext.checkSelfPermission(Manifest.permission.USE_FINGERPRINT) !=
                PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(mContext,
                    "Fingerprint authentication permission not enabled",
                    Toast.LENGTH_SHORT).show();
            return false;
        }

        mFingerprintManager = (FingerprintManager) context.getSystemService(Context.FINGERPRINT_SERVICE);
        if (!mFingerprintManager.isHardwareDetected()) {
            Toast.makeText(mContext,
                    "Fingerprint sensor not detected",
                    Toast.LENGTH_SHORT).show();
            return false;
        }

        if (!mFingerprintManager.hasEnrolledFingerprints()) {
            Toast.makeText(mContext,
                    "Register at least one fingerprint in Settings",
                    Toast.LENGTH_SHORT).show();
            return false;
        }

        // The keystore is not loaded here; generateKey and initCipher each call load(null) before
        // use.
        try {
            mKeyStore = KeyStore.getInstance("AndroidKeyStore");
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        try {
            // Transformation must match the CBC block mode and PKCS7 padding in the key spec built
            // in generateKey.
            mCipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        generateKey(createkeyRequired);
        return true;
    }

    /**
     * Creates the keystore key only when asked; getting the AES generator from the AndroidKeyStore
     * provider places the key in the keystore under KEY_NAME.
     */
    private void generateKey(boolean createkeyRequired) {
        KeyGenerator keyGenerator;
        try {
            keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        // When false, the existing key is reused. Generating again replaces the entry, so
        // ciphertext from an earlier enrollment no longer decrypts.
        if (createkeyRequired) {
            try {
                mKeyStore.load(null);
                // User authentication is required, so the key works only through the CryptoObject
                // passed to authenticate.
                keyGenerator.init(new KeyGenParameterSpec.Builder(KEY_NAME,
                        KeyProperties.PURPOSE_ENCRYPT |
                                KeyProperties.PURPOSE_DECRYPT)
                        .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                        .setUserAuthenticationRequired(true)
                        .setEncryptionPaddings(
                                KeyProperties.ENCRYPTION_PADDING_PKCS7)
                        .build());
                keyGenerator.generateKey();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns false when the key was permanently invalidated or the IV parameter is rejected. The
     * listed keystore errors turn off both enrollment preferences and rethrow, and other
     * exceptions rethrow; the caller catches these.
     */
    private boolean initCipher() {
        try {

            mKeyStore.load(null);
            SecretKey key = (SecretKey) mKeyStore.getKey(KEY_NAME, null);
            if (ProcessTypeEnrollment) {
                mCipher.init(Cipher.ENCRYPT_MODE, key);

                // CBC decryption needs the same IV, so the IV chosen at encryption is stored; both
                // sides use the URL_SAFE flag.
                InitializationVector = Base64.encodeToString(mCipher.getIV(), Base64.URL_SAFE);
                saveUserPasswordIV(InitializationVector);
            } else {
                // Login relies on the IV saved by a previous enrollment under PREFERENCES_KEY_IV.
                InitializationVector = getUserPasswordIV();

                mCipher.init(Cipher.DECRYPT_MODE, key,
                        new IvParameterSpec(Base64.decode(InitializationVector, Base64.URL_SAFE)));
            }

            return true;
        } catch (KeyPermanentlyInvalidatedException e) {
            return false;
        } catch (KeyStoreException | CertificateException
                | UnrecoverableKeyException | IOException
                | NoSuchAlgorithmException | InvalidKeyException e) {
            // Turn off fingerprint login before throwing so the app does not keep offering it with
            // an unusable key.
            TriangleAppPreferences.getInstance().enableFingerPrintEnrollment(false);
            TriangleAppPreferences.getInstance().setTouchIdScreenStatus(false);
            throw new RuntimeException("Failed to init Cipher", e);
        } catch (InvalidAlgorithmParameterException e) {
            return false;
        } catch (Exception e) {
            throw new RuntimeException("Failed to init Cipher", e);
        }
    }


    /**
     * Stores the views, mode and handler used by the callbacks, then starts a scan only if
     * initCipher succeeds. A RuntimeException turns off the preferences and opens
     * TriangleTourActivity with CLEAR_TOP.
     */
    public void startFingerPrintAuthenticateProcess(ImageView errorImageView, TextView errorTextView, boolean isEnrolmentCreateMode, FingerPrintCallback _fingerPrintCallBackHandler) {
        mIcon = errorImageView;
        mErrorTextView = errorTextView;
        ProcessTypeEnrollment = isEnrolmentCreateMode;
        fingerPrintCallBackHandler = _fingerPrintCallBackHandler;

        try {
            if (initCipher()) {
                // A fresh signal per scan; stopAuth cancels it and sets it back to null.
                mCancellationSignal = new CancellationSignal();
                mSelfCancelled = false;


                if (mContext.checkSelfPermission(Manifest.permission.USE_FINGERPRINT) !=
                        PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(mContext,
                            "Fingerprint authentication permission not enabled",
                            Toast.LENGTH_SHORT).show();
                    return;
                }
                FingerprintManager.CryptoObject cryptoObject = new FingerprintManager.CryptoObject(mCipher);
                // Flags 0 and a null handler, so callbacks run on the main looper.
                mFingerprintManager.authenticate(cryptoObject, mCancellationSignal, 0, fingerPrintAuthCallback, null);
            } else {
                // Cipher setup failed, for example because the key was invalidated, so the handler
                // gets a failure message.
                updateAuthStatus(mIcon.getResources().getString(R.string.failed_toinitialise), false);
            }
        }
        catch (RuntimeException  e)
        {
            TriangleAppPreferences.getInstance().enableFingerPrintEnrollment(false);
            TriangleAppPreferences.getInstance().setTouchIdScreenStatus(false);
            Intent intetFail = new Intent(mContext, TriangleTourActivity.class);
            intetFail.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            mContext.startActivity(intetFail);

        }
    }

    /**
     * Only acts while a scan is pending; nulling the signal makes repeated calls harmless.
     */
    public void stopAuth() {
        if (mCancellationSignal != null) {
            mSelfCancelled = true;
            mCancellationSignal.cancel();
            mCancellationSignal = null;
        }
    }


    /**
     * Callback passed to authenticate; it uses the mode and cipher set up by
     * startFingerPrintAuthenticateProcess.
     */
    private FingerprintManager.AuthenticationCallback fingerPrintAuthCallback = new FingerprintManager.AuthenticationCallback() {
        @Override
        public void onAuthenticationError(int errMsgId, CharSequence errString) {
            // Errors from cancellation through stopAuth are not reported.
            if (!mSelfCancelled) {
                updateAuthStatus(errString.toString(), false);
            }
        }

        @Override
        public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
            updateAuthStatus(helpString.toString(), false);
        }

        @Override
        public void onAuthenticationFailed() {
            // For example, failures 1 to 4 show an inline warning through showError, and the fifth
            // and later go to onAuthenticationFail.
            attempts++;
            if (attempts < 5) {
                showError(mIcon.getResources().getString(R.string.failed_record_finger));
            } else {
                updateAuthStatus(mIcon.getResources().getString(R.string.failed_record_finger), false);
            }
        }

        @Override
        public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
            try {
                if (ProcessTypeEnrollment) {
                    // Authenticated cipher in encrypt mode; the ciphertext is stored and
                    // enrollment is marked done.
                    byte[] encryptionByteArray = mCipher.doFinal(plainPasswordText.getBytes());
                    encryptedPassword = Base64.encodeToString(encryptionByteArray, Base64.URL_SAFE);
                    saveUserPassword(encryptedPassword);
                    disableFingerPrintEnrollment();
                } else {
                    // Decrypt the stored password with the authenticated cipher
                    String savedPassword = getUserPassword();
                    // Decrypts the stored ciphertext with the IV that initCipher read.
                    byte[] encryptionByteArray = mCipher.doFinal(Base64.decode(savedPassword, Base64.URL_SAFE));
                    plainPasswordText = new String(encryptionByteArray);

                }
                // Success passes plainPasswordText: the input password at enrollment, the
                // decrypted one at login.
                updateAuthStatus(mIcon.getResources().getString(R.string.success_record_finger), true);

            } catch (Exception e) {
                // Any doFinal failure, such as a wrong IV or key, is reported as a failure and not
                // thrown.
                e.printStackTrace();
                updateAuthStatus(mIcon.getResources().getString(R.string.failed_to_finger_record), false);
            }
        }
    };

    /**
     * Success sends the plain password to the handler; failure sends only the message.
     */
    public void updateAuthStatus(String msgStatus, Boolean authStatus) {
        if (authStatus) {
            fingerPrintCallBackHandler.onAuthenticationSuccess(plainPasswordText);
        } else {
            fingerPrintCallBackHandler.onAuthenticationFail(msgStatus);
        }
    }

    /**
     * Stores the Base64 ciphertext; apply writes asynchronously.
     */
    public void saveUserPassword(String password) {
        SharedPreferences.Editor editor = mContext.getSharedPreferences("crimsonApp", Context.MODE_PRIVATE).edit();
        editor.putString("PREFERENCES_CTM_PASSWORD", password);
        editor.apply();
    }

    public String getUserPassword() {
        SharedPreferences sharedPrefs = mContext.getSharedPreferences("crimsonApp", Context.MODE_PRIVATE);
        // Returns "NOTHING SAVED" when no password has been stored.
        String savedPassword = sharedPrefs.getString("PREFERENCES_CTM_PASSWORD", "NOTHING SAVED");
        return savedPassword;
    }

    public void saveUserPasswordIV(String _userPasswordIV) {
        SharedPreferences.Editor editor = mContext.getSharedPreferences("crimsonApp", Context.MODE_PRIVATE).edit();
        editor.putString("PREFERENCES_KEY_IV", _userPasswordIV);
        editor.apply();
    }

    public String getUserPasswordIV() {
        SharedPreferences sharedPrefs = mContext.getSharedPreferences("crimsonApp", Context.MODE_PRIVATE);
        String userPasswordIV = sharedPrefs.getString("PREFERENCES_KEY_IV", "");
        return userPasswordIV;
    }

    /**
     * Marks enrollment finished in the shared preferences; the return value is always 1.
     */
    public int disableFingerPrintEnrollment() {
        SharedPreferences.Editor editor = mContext.getSharedPreferences("crimsonApp", Context.MODE_PRIVATE).edit();
        editor.putBoolean("FingerPrintEnrollment", false);
        editor.apply();
        return 1;
    }

    /**
     * Inline warning for retryable failures, using the views set in
     * startFingerPrintAuthenticateProcess.
     */
    final void showError(CharSequence error) {
        mIcon.setImageResource(R.drawable.ic_fp_40px);
        mErrorTextView.setText(error);
        mErrorTextView.setTextColor(
                mErrorTextView.getResources().getColor(R.color.warning_color, null));

    }
}
