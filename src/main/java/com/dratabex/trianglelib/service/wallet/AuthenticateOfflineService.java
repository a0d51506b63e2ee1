/*
 * Checks a passcode on the device without a network call and limits the number of attempts.
 * validatePasscode reads the remaining attempts from app preferences. A correct passcode with
 * attempts left resets the count to three, stores the passcode as the pin hash and reports
 * success. Any other outcome lowers the count and reports an ordinary failure, or marks the wallet
 * locked and reports a fatal failure once the count reaches zero. A passcode counts as correct
 * when the stored auth token decrypts to the encoded app, handset and wallet IDs.
 */
package com.dratabex.trianglelib.service.wallet;

import android.content.res.Resources;

import com.dratabex.trianglelib.CallbackHandler;
import com.dratabex.trianglelib.R;
import com.dratabex.trianglelib.WalletException;
import com.dratabex.trianglelib.WalletService;
import com.dratabex.trianglelib.crypto.CryptoService;
import com.dratabex.trianglelib.db.AppPreference;
import com.dratabex.trianglelib.entity.request.AuthenticateReq;
import com.dratabex.trianglelib.internal.WalletContext;
import com.dratabex.trianglelib.util.LoggerUtility;
import com.dratabex.trianglelib.util.Utility;

import java.util.Arrays;

import org.bouncycastle.util.encoders.Hex;

/**
 * This service call doesn't require passcode to be saved in wallet context as it is handled inside it.
 */
public class AuthenticateOfflineService {

    private AuthenticateReq mAuthenticateReq;
    protected CallbackHandler callBackHandler;

    public AuthenticateOfflineService(AuthenticateReq authenticateReq, CallbackHandler callBackHandler) {
        this.mAuthenticateReq = authenticateReq;
        this.callBackHandler = callBackHandler;
    }

    public void validatePasscode() {
        int remainingAttempts = AppPreference.getInstance().getRemainingAttempts();
        String passcode = mAuthenticateReq.getPasscode();
        // Short-circuit: with no attempts left the decrypt is skipped and the failure branch runs,
        // so a count of 0 and a correct passcode stores -1 and sets LOCKED.
        if (remainingAttempts > 0 && isOfflinePasscodeValid(passcode)) {
            AppPreference.getInstance().setRemainingAttempts(3);
            WalletContext.getInstance().setPinHash(passcode);
            callBackHandler.handleOnSuccess(null);

        } else {
            Resources res = WalletContext.getInstance().getApplicationContext().getResources();
            // Pre-decrement, so the stored count is the new one: with 2 left a wrong passcode
            // stores 1 and gives code 310, and with 1 left it stores 0 and gives code 303.
            AppPreference.getInstance().setRemainingAttempts(--remainingAttempts);
            if (remainingAttempts <= 0) {
                // Update local wallet status to "LOCKED"
                WalletService.getExistingInstance().setWalletStatus("LOCKED");
                WalletException walletException = new WalletException(303L, res.getString(R.string.errorMessgae009));
                callBackHandler.handleOnFatalFailure(walletException, null);
            } else {
                WalletException walletException = new WalletException(310L, res.getString(R.string.errorMessgae003));
                callBackHandler.handleOnFailure(walletException, null);
            }
        }
    }

    /**
     * Returns false on any exception, so a malformed token, a missing ID or a decrypt error counts
     * as a wrong passcode.
     */
    private boolean isOfflinePasscodeValid(String passcode) {
        boolean validPasscode = false;
        try {
            String appId = Utility.getHexEncodedValue(AppPreference.getInstance().getApplicationID()
                    + WalletContext.getInstance().getHandsetProfile().getHandsetId());
            String appIdWithWalletId = appId + Utility.getHexEncodedValue(WalletContext.getInstance().getWalletID());
            // Key and IV are taken from the passcode concatenated with the encoded app and handset ids.
            String passCodeHash = passcode + appId;
            String base64Hash = AppPreference.getInstance().getAuthToken();

            byte[] passCodeHashBytes = passCodeHash.getBytes();
            // Key is the first 16 bytes of passcode plus appId, padded with zero bytes if shorter;
            // the IV is the last 16. An array shorter than 16 makes copyOfRange throw, and the
            // catch turns that into false.
            byte[] key = Arrays.copyOf(passCodeHashBytes, 16);
            byte[] iv = Arrays.copyOfRange(passCodeHashBytes, passCodeHashBytes.length - 16, passCodeHashBytes.length);
            byte[] plainText = Hex.decode(base64Hash);
            byte[] decryptedToken = CryptoService.getService().decrypt(key, plainText, iv);
            String decryptedTokenString = new String(decryptedToken);
            if (decryptedTokenString.equals(appIdWithWalletId))
                validPasscode = true;
        } catch (Exception e) {
            LoggerUtility.error(e.toString());
        }
        return validPasscode;
    }

}
