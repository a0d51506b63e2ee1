/*
 * Unlocks the user's wallet with a passcode and applies the reply to local state, following the
 * same steps as ResetPasscodeService. After the passcode check, the UnlockReq is sent as JSON.
 * processResponse saves the returned user id and wallet status and passes the request's passcode
 * to WalletContext.setPinHash. When a change-PIN sync block is present, it also stores the block's
 * auth key and updates the payment token of each listed card.
 */
package com.dratabex.trianglelib.service.wallet;

import com.dratabex.trianglelib.CallbackHandler;
import com.dratabex.trianglelib.WalletService;
import com.dratabex.trianglelib.db.AppPreference;
import com.dratabex.trianglelib.db.table.GeneralInfo;
import com.dratabex.trianglelib.entity.request.UnlockReq;
import com.dratabex.trianglelib.entity.response.OfflineTokenRes;
import com.dratabex.trianglelib.entity.response.OfflineTokenRes.OfflinePaymentTokenRes;
import com.dratabex.trianglelib.entity.response.PaymentCardRes_Ext.PaymentTokenRes;
import com.dratabex.trianglelib.entity.response.UnlockRes;
import com.dratabex.trianglelib.internal.WalletContext;
import com.dratabex.trianglelib.service.Service;
import com.dratabex.trianglelib.util.JsonUtils;
import com.dratabex.trianglelib.util.Validator;

import java.util.List;

/**
 * This is used to unlock user wallet.
 * <p>
 */
public class UnlockService extends Service {
    private UnlockReq mUnlockReq;

    public UnlockService(UnlockReq unlockReq, CallbackHandler callBackHandler) {
        this.mUnlockReq = unlockReq;
        this.callBackHandler = callBackHandler;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getRequestBody() {
        String jsonStr = JsonUtils.toJson(mUnlockReq);
        return jsonStr;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void validateInputs() {
        // Precondition: unlockReq must be non-null, since its getter is called without a prior
        // check of the request object.
        Validator.validateNull(mUnlockReq.getPasscode(), "Please provide newPasscode");
        Validator.validateNull(mUnlockReq.getPasscode(), "Please provide new access code.");
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void processResponse(String responseBody) {
        UnlockRes unlockRes = JsonUtils.fromJson(responseBody, UnlockRes.class);

        GeneralInfo generalInfo = new GeneralInfo();
        generalInfo.entityType = GeneralInfo.EntityTypes.UserID.getValue();
        generalInfo.value = unlockRes.getUserId();

        WalletService.getExistingInstance().setWalletStatus(unlockRes.getWalletStatus());
        WalletService.getExistingInstance().saveOrUpdateGeneralInfo(generalInfo);
        // The passcode from the request becomes the stored PIN hash, whether or not the reply
        // carries a sync block.
        WalletContext.getInstance().setPinHash(mUnlockReq.getPasscode());

        OfflineTokenRes offlineTokenRes = unlockRes.getChangePINSyncResponse();

        // With no sync block, status, user id and PIN are updated, but the auth token and card
        // tokens are left unchanged.
        if (offlineTokenRes == null) {
            return;
        }

        AppPreference.getInstance().setAuthToken(offlineTokenRes.getAuthKey());

        List<OfflinePaymentTokenRes> offflineTokenResList = offlineTokenRes.getOffflineTokens();

        // One updatePaymentToken call per listed card, in list order; an empty list changes no
        // tokens, though the auth key above is still stored.
        for (int i = 0; i < offflineTokenResList.size(); i++) {
            String cardId = offflineTokenResList.get(i).getCardId();
            PaymentTokenRes tokenRes = offflineTokenResList.get(i).getPaymentToken();

            WalletService.getExistingInstance().updatePaymentToken(cardId, tokenRes);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getActionName() {
        return "/wallet/unlock";
    }
}
