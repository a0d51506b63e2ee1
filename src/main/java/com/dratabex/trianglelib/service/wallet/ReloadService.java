/*
 * Reloads the user's wallet and rebuilds local state from the reply. The ReloadReq is serialized
 * as the body once it, its wallet id and its DSC information are present. processResponse saves
 * the returned user id as a UserID GeneralInfo entry and clears the reload flag that SignInService
 * sets. It then records the wallet id, status and auth token. When the request carried a passcode,
 * it passes that passcode to WalletContext.setPinHash.
 */
package com.dratabex.trianglelib.service.wallet;

import android.text.TextUtils;

import com.dratabex.trianglelib.CallbackHandler;
import com.dratabex.trianglelib.WalletService;
import com.dratabex.trianglelib.db.AppPreference;
import com.dratabex.trianglelib.db.table.GeneralInfo;
import com.dratabex.trianglelib.entity.request.ReloadReq;
import com.dratabex.trianglelib.entity.response.ReloadRes;
import com.dratabex.trianglelib.internal.WalletContext;
import com.dratabex.trianglelib.service.Service;
import com.dratabex.trianglelib.util.JsonUtils;
import com.dratabex.trianglelib.util.Validator;

/**
 * This is used to reload user wallet.
 * <p>
 */
public class ReloadService extends Service {
    private ReloadReq mReloadReq;

    public ReloadService(ReloadReq reloadReq, CallbackHandler callBackHandler) {
        this.callBackHandler = callBackHandler;
        this.mReloadReq = reloadReq;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getRequestBody() {
        String jsonStr = JsonUtils.toJson(mReloadReq);
        return jsonStr;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void validateInputs() {
        Validator.validateNull(mReloadReq, "Please provide all request params for activation.");
        Validator.validateNull(mReloadReq.getWalletId(), "Please provide wallet id.");
        Validator.validateNull(mReloadReq.getDeviceSoftwareClass(), "Please provide DSC information.");
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void processResponse(String responseBody) {
        ReloadRes reloadRes = JsonUtils.fromJson(responseBody, ReloadRes.class);
        serviceResponse = reloadRes;

        GeneralInfo generalInfo = new GeneralInfo();
        // The entry is typed as UserID so saveOrUpdateGeneralInfo stores the value under that
        // kind.
        generalInfo.entityType = GeneralInfo.EntityTypes.UserID.getValue();
        generalInfo.value = reloadRes.getUserId();
        WalletService.getExistingInstance().saveOrUpdateGeneralInfo(generalInfo);

        // Resets the flag that SignInService sets to true after a successful sign-in.
        AppPreference.getInstance().setReloadWallet(false);

        WalletService.getExistingInstance().setWalletInfo(reloadRes.getWalletID(), reloadRes.getWalletStatus());

        AppPreference.getInstance().setAuthToken(reloadRes.getAuthKey());

        // TextUtils.isEmpty covers both null and an empty string, so a reload without a passcode
        // leaves the PIN hash in WalletContext as it was.
        if (!TextUtils.isEmpty(mReloadReq.getPasscode())) {
            WalletContext walletContext = WalletContext.getInstance();
            walletContext.setPinHash(mReloadReq.getPasscode());
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getActionName() {
        return "/wallet/reload";
    }
}
