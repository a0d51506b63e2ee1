/*
 * Guards a bank password with a fingerprint-unlocked AES key. init checks for a secure lock
 * screen, the permission, a sensor and enrolled fingers, then gets the Android keystore and an
 * AES/CBC/PKCS7 cipher, and creates the key when enrolling. startFingerPrintAuthenticateProcess
 * must follow. It sets the cipher to encrypt, saving a fresh IV, or to decrypt with the saved IV,
 * and hands it to the sensor. BankLoginAuthCallback runs doFinal on a match and reports back
 * through updateAuthStatus to the FingerPrintCallback. Ciphertext and IV are kept as URL-safe
 * Base64 in the "crimsonApp" preferences; stopAuth cancels a running scan.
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

/**
 * Sensor results go to the separate fingerPrintAuthCallback object, which reads and writes this
 * instance's package-visible fields.
 */
@TargetApi(Build.VERSION_CODES.M)
public class FingerPrintAuthenticationBankLogin extends FingerprintManager.AuthenticationCallback {

    /**
     * Incremented by BankLoginAuthCallback on each failed read; once it reaches 5 failures are
     * reported to the caller instead of only shown.
     */
    int attempts = 0;

    private FingerprintManager mFingerprintManager;
    private CancellationSignal mCancellationSignal;
    private TextView mErrorTextView;
    /**
     * Used both as the error image and as the Resources source for callback messages, so it must
     * be set before results arrive.
     */
    ImageView mIcon;

    private FingerprintManager.AuthenticationCallback fingerPrintAuthCallback = new BankLoginAuthCallback(this);

    Cipher mCipher;
    private KeyStore mKeyStore;

    private static final String KEY_NAME = "crimsonBankLogin";
    private static final String TAG = "CRIMSON_BANK";
    private Context mContext;
    String plainPasswordText;
    String encryptedPassword;
    private String InitializationVector;
    FingerPrintCallback fingerPrintCallBackHandler;
    /**
     * Set on each start call; it picks the cipher mode in initCipher and the encrypt or decrypt
     * branch in the callback.
     */
    boolean ProcessTypeEnrollment;
    boolean mSelfCancelled;

    /**
     * Returns false with a toast on the first unmet condition; true means the keystore, cipher and
     * fingerprint manager are ready, even if key generation failed.
     */
    public boolean init(Context context, boolean isEnrollmentProcessType, String plainTextPassword) {

        mContext = context;
        // Kept so the callback can encrypt it during enrollment and, after a decrypt run, holds
        // the recovered password.
        plainPasswordText = plainTextPassword;

        KeyguardManager keyguardManager = (KeyguardManager) mContext.getSystemService(Context.KEYGUARD_SERVICE);

        // 1. Check if the user has Fingerprint & permission enabled if not return false
        if (!keyguardManager.isKeyguardSecure()) {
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

        mFingerprintManager = (FingerprintManager) mContext.getSystemService(Context.FINGERPRINT_SERVICE);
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

        try {
            mKeyStore = KeyStore.getInstance("AndroidKeyStore");
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        try {
            mCipher = Cipher.getInstance(
                    KeyProperties.KEY_ALGORITHM_AES + "/"
                            + KeyProperties.BLOCK_MODE_CBC + "/"
                            + KeyProperties.ENCRYPTION_PADDING_PKCS7);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        // A key is only generated when enrolling; a decrypt run relies on the key created earlier
        // under KEY_NAME, and generating again under that alias replaces it.
        generateKey(isEnrollmentProcessType);
        return true;
    }

    private void generateKey(boolean isEnrollmentProcessType) {
        KeyGenerator keyGenerator;
        try {
            keyGenerator = KeyGenerator.getInstance(
                    KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        if (isEnrollmentProcessType) {
            try {
                // The keystore must be loaded before it can be used.
                mKeyStore.load(null);

                // Requiring user authentication means the cipher can only finish after a
                // fingerprint match, which is why doFinal runs in the callback; the keystore
                // chooses the IV itself on encryption.
                keyGenerator.init(
                        new KeyGenParameterSpec.Builder(KEY_NAME,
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
     * Returns true or throws, never false; every failure becomes a RuntimeException that the start
     * method catches.
     */
    private boolean initCipher() {
        try {
            mKeyStore.load(null);
            SecretKey key = (SecretKey) mKeyStore.getKey(KEY_NAME, null);
            if (ProcessTypeEnrollment) {
                mCipher.init(Cipher.ENCRYPT_MODE, key);
                // The IV chosen on encrypt init is saved so later decrypt runs can rebuild the
                // same cipher; each enrollment overwrites it.
                InitializationVector = Base64.encodeToString(mCipher.getIV(), Base64.URL_SAFE);
                saveUserBankPasswordIV(InitializationVector);
            } else {
                InitializationVector = getUserBankPasswordIV();
                // Decryption needs exactly the IV saved at enrollment; a missing or wrong one
                // makes init or doFinal fail.
                mCipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(Base64.decode(InitializationVector, Base64.URL_SAFE)));
            }
            return true;
        } catch (KeyPermanentlyInvalidatedException | InvalidAlgorithmParameterException e) {
            // A key invalidated by lock screen or fingerprint changes is rethrown; the start
            // method's catch then clears the enrollment flags.
            throw new RuntimeException("Failed to init Cipher", e);
        } catch (KeyStoreException | CertificateException
                | UnrecoverableKeyException | IOException
                | NoSuchAlgorithmException | InvalidKeyException e) {
            // For keystore and key errors the fingerprint flags are cleared here before
            // rethrowing.
            TriangleAppPreferences.getInstance().enableFingerPrintEnrollmentBank(false);
            TriangleAppPreferences.getInstance().setTouchIdScreenBankStatus(false);
            throw new RuntimeException("Failed to init Cipher", e);
        } catch (Exception e) {
            throw new RuntimeException("Failed to init Cipher", e);
        }
    }

    /**
     * Needs init to have returned true, since it uses mContext, mKeyStore, mCipher and
     * mFingerprintManager set there.
     */
    public void startFingerPrintAuthenticateProcess(ImageView icon, TextView textView, boolean isEnrollmentProcessType, FingerPrintCallback delegateFingerPrintCallback) {
        mIcon = icon;
        mErrorTextView = textView;
        ProcessTypeEnrollment = isEnrollmentProcessType;
        fingerPrintCallBackHandler = delegateFingerPrintCallback;

        try {
            if (initCipher()) {
                mCancellationSignal = new CancellationSignal();
                mSelfCancelled = false;

                // The permission is checked again because it may have been revoked since init.
                if (mContext.checkSelfPermission(Manifest.permission.USE_FINGERPRINT) !=
                        PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(mContext,
                            "Fingerprint authentication permission not enabled",
                            Toast.LENGTH_SHORT).show();
                    return;
                }

                // Wrapping the cipher ties it to this scan, so a matching finger unlocks the key
                // for this cipher only.
                FingerprintManager.CryptoObject cryptoObject = new FingerprintManager.CryptoObject(mCipher);

                mFingerprintManager.authenticate(cryptoObject,
                        mCancellationSignal,
                        0 /* flags */,
                        fingerPrintAuthCallback,
                        null /* handler */);
            }
        }
        catch(RuntimeException exception){
            // On any cipher setup failure the fingerprint flags are turned off and the user is
            // sent to TriangleTourActivity, clearing activities above it.
            TriangleAppPreferences.getInstance().enableFingerPrintEnrollmentBank(false);
            TriangleAppPreferences.getInstance().setTouchIdScreenBankStatus(false);
            Intent crimsonActivity = new Intent(mContext, TriangleTourActivity.class);
            crimsonActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            mContext.startActivity(crimsonActivity);
        }

    }

    /**
     * A second call does nothing because the signal is set to null after cancelling.
     */
    public void stopAuth() {
        if (mCancellationSignal != null) {
            mSelfCancelled = true;
            mCancellationSignal.cancel();
            mCancellationSignal = null;
        }
    }

    /**
     * On success the caller gets plainPasswordText, not the message; on failure it gets the
     * message. fingerPrintCallBackHandler must already be set by the start method.
     */
    public void updateAuthStatus(String authMessage, Boolean AuthSuccess) {
        if (AuthSuccess) {
            fingerPrintCallBackHandler.onAuthenticationSuccess(plainPasswordText);
        } else {
            fingerPrintCallBackHandler.onAuthenticationFail(authMessage);
        }
    }


    /**
     * Stores the Base64 ciphertext; getUserBankPassword returns "NOTHING SAVED" if no value was
     * written.
     */
    public void saveUserBankPassword(String resultStringPassword){
        SharedPreferences settings = mContext.getSharedPreferences("crimsonApp", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();

        editor.putString("PREFERENCES_BANK_PASSWORD", resultStringPassword);
        editor.apply();
    }

    public String getUserBankPassword(){
        SharedPreferences settings = mContext.getSharedPreferences("crimsonApp", Context.MODE_PRIVATE);
        return settings.getString("PREFERENCES_BANK_PASSWORD", "NOTHING SAVED");
    }

    public void saveUserBankPasswordIV(String resultStringPassword){
        SharedPreferences settings = mContext.getSharedPreferences("crimsonApp", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();

        editor.putString("PREFERENCES_KEY_IV_BANK", resultStringPassword);
        editor.apply();
    }

    public String getUserBankPasswordIV(){
        SharedPreferences settings = mContext.getSharedPreferences("crimsonApp", Context.MODE_PRIVATE);
        return settings.getString("PREFERENCES_KEY_IV_BANK", "");
    }

    /**
     * Always returns 1; the result carries no status.
     */
    public int disableBankFingerPrintEnrollment(){
        SharedPreferences settings = mContext.getSharedPreferences("crimsonApp", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();

        editor.putBoolean("FingerPrintEnrollmentBank", false);
        editor.apply();

        return 1;
    }

    /**
     * Shown for the 1st to 4th failed reads; it needs the icon and text view passed to the start
     * method.
     */
    final void showError(CharSequence error) {
        mIcon.setImageResource(R.drawable.ic_fingerprint_error);
        mErrorTextView.setText(error);
        mErrorTextView.setTextColor(
                mErrorTextView.getResources().getColor(R.color.auth_error_color, null));

    }
}
