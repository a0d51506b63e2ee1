/*
 * Receives the fingerprint sensor's results for a FingerPrintAuthenticationBankLogin and acts on
 * that object's shared fields. Errors, hints and failed reads are turned into either an on-screen
 * error or a failure report. A successful read uses the now-unlocked mCipher either to encrypt and
 * store the plain password (enrollment) or to read and decrypt the stored one. In both cases it
 * then reports success. The login object must set mCipher, mIcon, ProcessTypeEnrollment and its
 * callback handler before authentication starts.
 */
package com.dratabex.triangle.triangleActivity;

import android.hardware.fingerprint.FingerprintManager;
import android.util.Base64;

import com.dratabex.triangle.R;

class BankLoginAuthCallback extends FingerprintManager.AuthenticationCallback {
    /**
     * All state lives on the login object, whose fields are package-visible so this callback can
     * read and write them.
     */
    final FingerPrintAuthenticationBankLogin bankLogin;

    BankLoginAuthCallback(FingerPrintAuthenticationBankLogin bankLogin) {
        this.bankLogin = bankLogin;
    }

    @Override
    public void onAuthenticationError(int errMsgId, CharSequence errString) {
        // 5 is the cancellation error code
        if (!bankLogin.mSelfCancelled && errMsgId != 5) {
            bankLogin.updateAuthStatus(errString.toString(), false);
        }
    }

    @Override
    public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
        bankLogin.updateAuthStatus(helpString.toString(), false);
    }

    @Override
    public void onAuthenticationFailed() {
        // attempts is not reset here: the 1st to 4th failed reads only show the error in the view,
        // while the 5th read (attempts becomes 5, and 5 < 5 is false) and every later one report
        // failure to the caller.
        bankLogin.attempts++;
        if (bankLogin.attempts < 5) {
            String fingerPrintAuthenticationFailed = bankLogin.mIcon.getResources().getString(R.string.fingerprint_authentication_error);
            bankLogin.showError(fingerPrintAuthenticationFailed);
        } else {
            String fingerPrintAuthenticationFailed = bankLogin.mIcon.getResources().getString(R.string.fingerprint_authentication_error);
            bankLogin.updateAuthStatus(fingerPrintAuthenticationFailed, false);
        }
    }

    @Override
    public void onAuthenticationSucceeded(
            FingerprintManager.AuthenticationResult result) {
        try {
            String SuccessMessage;
            byte[] encryptedData;
            if (bankLogin.ProcessTypeEnrollment) {

                // initCipher put the cipher in encrypt mode for enrollment, and doFinal only works
                // now because the key needs a fingerprint match; getBytes and new String below
                // both use the default charset, so the round trip matches.
                encryptedData = bankLogin.mCipher.doFinal(bankLogin.plainPasswordText.getBytes());
                bankLogin.encryptedPassword = Base64.encodeToString(encryptedData, Base64.URL_SAFE);
                bankLogin.saveUserBankPassword(bankLogin.encryptedPassword);
                bankLogin.disableBankFingerPrintEnrollment();

                SuccessMessage = bankLogin.mIcon.getResources().getString(R.string.fingerprint_authentication_successfully);

            } else {
                // Decrypt path: reads the stored URL-safe Base64 ciphertext; a bad value or key
                // makes decode or doFinal throw into the catch below.
                String input = bankLogin.getUserBankPassword();

                byte[] encodedBytes = Base64.decode(input, Base64.URL_SAFE);
                byte[] decryptedResult = bankLogin.mCipher.doFinal(encodedBytes);

                // This is the value updateAuthStatus hands to onAuthenticationSuccess.
                bankLogin.plainPasswordText = new String(decryptedResult);

                SuccessMessage = bankLogin.mIcon.getResources().getString(R.string.fingerprint_authentication_successfully);
            }

            //UPDATE UI, of SUCCESS!
            bankLogin.updateAuthStatus(SuccessMessage, true);

        } catch (Exception e) {
            // Any failure in either branch, including padding or Base64 errors, is reported as a
            // failed authentication with a try-again message.
            e.printStackTrace();
            String noFingerPRintMessage = bankLogin.mIcon.getResources().getString(R.string.error_to_Authenticate_try_again);

            bankLogin.updateAuthStatus(noFingerPRintMessage, false);
        }
    }
}
