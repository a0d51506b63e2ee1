/*
 * Resets the user's access code and syncs local wallet state with the reply. The ResetPasscodeReq
 * is sent as JSON once it and its new passcode are present. processResponse saves the returned
 * user id and wallet status and hands the new passcode to WalletContext.setPinHash. If the reply
 * includes a change-PIN sync block, it also stores that block's auth key and updates the payment
 * token of each listed card through WalletService. UnlockService follows the same steps.
 */
package com.dratabex.trianglelib.service.wallet;

import com.dratabex.trianglelib.CallbackHandler;
import com.dratabex.trianglelib.WalletService;
import com.dratabex.trianglelib.db.AppPreference;
import com.dratabex.trianglelib.db.table.GeneralInfo;
import com.dratabex.trianglelib.entity.request.ResetPasscodeReq;
import com.dratabex.trianglelib.entity.response.OfflineTokenRes;
import com.dratabex.trianglelib.entity.response.OfflineTokenRes.OfflinePaymentTokenRes;
import com.dratabex.trianglelib.entity.response.PaymentCardRes_Ext.PaymentTokenRes;
import com.dratabex.trianglelib.entity.response.ResetPasscodeRes;
import com.dratabex.trianglelib.internal.WalletContext;
import com.dratabex.trianglelib.service.Service;
import com.dratabex.trianglelib.util.JsonUtils;
import com.dratabex.trianglelib.util.Validator;

import java.util.List;

/**
 * This is used to reset access code.
 * <p>
 */
public class ResetPasscodeService extends Service {
    private ResetPasscodeReq mResetPasscodeReq;

    public ResetPasscodeService(ResetPasscodeReq resetPasscodeReq, CallbackHandler callBackHandler) {
        this.mResetPasscodeReq = resetPasscodeReq;
        this.callBackHandler = callBackHandler;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getRequestBody() {
        String jsonStr = JsonUtils.toJson(mResetPasscodeReq);
        return jsonStr;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void validateInputs() {
        Validator.validateNull(mResetPasscodeReq, "Please provide all params for reset access code.");
        Validator.validateNull(mResetPasscodeReq.getNewPasscode(), "Please provide new access code.");
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void processResponse(String responseBody) {
        ResetPasscodeRes resetRes = JsonUtils.fromJson(responseBody, ResetPasscodeRes.class);

        // The user id from the reply is wrapped in a GeneralInfo of entity type UserID, which
        // saveOrUpdateGeneralInfo writes below.
        GeneralInfo generalInfo = new GeneralInfo();
        generalInfo.entityType = GeneralInfo.EntityTypes.UserID.getValue();
        generalInfo.value = resetRes.getUserId();

        WalletService.getExistingInstance().setWalletStatus(resetRes.getWalletStatus());
        WalletService.getExistingInstance().saveOrUpdateGeneralInfo(generalInfo);
        // The PIN hash comes from the new passcode in the request, not from any value in the
        // reply.
        WalletContext.getInstance().setPinHash(mResetPasscodeReq.getNewPasscode());

        OfflineTokenRes offlineTokenRes = resetRes.getChangePINSyncResponse();
        // Without a sync block the method stops here: user id, status and PIN are already updated,
        // but the auth token and payment tokens stay as they were.
        if (offlineTokenRes == null) {
            return;
        }

        AppPreference.getInstance().setAuthToken(offlineTokenRes.getAuthKey());

        // A present sync block must carry a non-null list, since size() is called on it without a
        // check.
        List<OfflinePaymentTokenRes> offflineTokenResList = offlineTokenRes.getOffflineTokens();

        // Each entry pairs a card id with its new payment token; two entries lead to two
        // updatePaymentToken calls, one per card, in list order.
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
        return "/user/password/reset";
    }
}
