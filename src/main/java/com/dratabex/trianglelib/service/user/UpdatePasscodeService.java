/*
 * Changes the user's passcode on the server and then brings local state in line with the reply.
 * The request is validated and sent as JSON. The reply is then parsed to save the returned user
 * ID, set the pin hash in the wallet context from the new passcode, store the returned auth key as
 * the auth token, and replace each card's payment token with the one sent back.
 */
package com.dratabex.trianglelib.service.user;

import com.dratabex.trianglelib.CallbackHandler;
import com.dratabex.trianglelib.WalletService;
import com.dratabex.trianglelib.db.AppPreference;
import com.dratabex.trianglelib.db.table.GeneralInfo;
import com.dratabex.trianglelib.entity.request.UpdatePasscodeReq;
import com.dratabex.trianglelib.entity.response.OfflineTokenRes;
import com.dratabex.trianglelib.entity.response.PaymentCardRes;
import com.dratabex.trianglelib.entity.response.UpdatePasscodeRes;
import com.dratabex.trianglelib.internal.WalletContext;
import com.dratabex.trianglelib.service.Service;
import com.dratabex.trianglelib.util.JsonUtils;
import com.dratabex.trianglelib.util.Validator;

import java.util.List;

public class UpdatePasscodeService extends Service {

    private UpdatePasscodeReq mUpdatePasscodeReq;

    public UpdatePasscodeService(UpdatePasscodeReq updatePasscodeReq, CallbackHandler callBackHandler) {
        this.mUpdatePasscodeReq = updatePasscodeReq;
        this.callBackHandler = callBackHandler;
    }

    @Override
    protected void validateInputs() {
        Validator.validateNull(mUpdatePasscodeReq, "Please provide all request params for change access code.");
        // Only the new passcode is required; other fields of the request are sent as given without
        // checks here.
        Validator.validateNull(mUpdatePasscodeReq.getNewPasscode(), "Please provide new access code.");
    }

    @Override
    public void processResponse(String responseMessage) {
        UpdatePasscodeRes updatePasscodeRes = JsonUtils.fromJson(responseMessage, UpdatePasscodeRes.class);

        GeneralInfo generalInfo = new GeneralInfo();
        generalInfo.entityType = GeneralInfo.EntityTypes.UserID.getValue();
        generalInfo.value = updatePasscodeRes.getUserId();
        WalletService.getExistingInstance().saveOrUpdateGeneralInfo(generalInfo);

        //PinHash on WalletContext.
        WalletContext.getInstance().setPinHash(mUpdatePasscodeReq.getNewPasscode());

        // Store AuthKey in AppPreference and update the payment tokens.
        OfflineTokenRes changePINsynCres = updatePasscodeRes.getChangePINSyncResponse();
        // The auth key from the sync reply overwrites the stored auth token; the offline passcode
        // check decrypts this stored token with a key built from the passcode, so without this
        // step it would test the new passcode against the old token.
        AppPreference.getInstance().setAuthToken(changePINsynCres.getAuthKey());
        List<OfflineTokenRes.OfflinePaymentTokenRes> changePINsynCresofflineTokens = changePINsynCres.getOffflineTokens();
        // One update per returned offline token, keyed by its card ID, in the order of the reply;
        // an empty list leaves all payment tokens untouched.
        for (int i = 0; i < changePINsynCresofflineTokens.size(); i++) {
            String cardId = changePINsynCresofflineTokens.get(i).getCardId();
            PaymentCardRes.PaymentTokenRes paymentToken = changePINsynCresofflineTokens.get(i).getPaymentToken();
            WalletService.getExistingInstance().updatePaymentToken(cardId, paymentToken);
        }
    }

    @Override
    public String getActionName() {
        return "/user/passcode/change";
    }

    @Override
    public String getRequestBody() {
        return JsonUtils.toJson(mUpdatePasscodeReq);
    }
}
