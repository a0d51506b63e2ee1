/*
 * Signs in online: the request must hold a passcode and a wallet status, and it is sent as JSON.
 * The parsed reply becomes the service response and drives the local updates. The returned user ID
 * is saved, and the passcode from the request becomes the pin hash. The token expiry duration goes
 * into the wallet context, and the wallet creation time stamp is saved to app preferences.
 */
package com.dratabex.trianglelib.service.wallet;

import com.dratabex.trianglelib.CallbackHandler;
import com.dratabex.trianglelib.WalletService;
import com.dratabex.trianglelib.db.AppPreference;
import com.dratabex.trianglelib.db.table.GeneralInfo;
import com.dratabex.trianglelib.entity.request.AuthenticateReq;
import com.dratabex.trianglelib.entity.response.AuthenticateRes;
import com.dratabex.trianglelib.internal.WalletContext;
import com.dratabex.trianglelib.service.Service;
import com.dratabex.trianglelib.util.JsonUtils;
import com.dratabex.trianglelib.util.Validator;

public class AuthenticateOnlineService extends Service {

    private AuthenticateReq mAuthenticateReq;

    public AuthenticateOnlineService(AuthenticateReq authenticateReq, CallbackHandler callBackHandler) {
        this.mAuthenticateReq = authenticateReq;
        this.callBackHandler = callBackHandler;
    }

    @Override
    public void processResponse(String responseMessage) {
        AuthenticateRes authenticateRes = JsonUtils.fromJson(responseMessage, AuthenticateRes.class);
        // Kept as serviceResponse, unlike the passcode, activation and user-ID calls, which store
        // nothing there.
        serviceResponse = authenticateRes;

        GeneralInfo generalInfo = new GeneralInfo();
        generalInfo.entityType = GeneralInfo.EntityTypes.UserID.getValue();
        generalInfo.value = authenticateRes.getUserId();
        WalletService.getExistingInstance().saveOrUpdateGeneralInfo(generalInfo);

        //PinHash on WalletContext.
        WalletContext.getInstance().setPinHash(mAuthenticateReq.getPasscode());
        // Expiry duration is copied as returned, with no range check here.
        WalletContext.getInstance().setTokenExpiryDuration(authenticateRes.getTokenExpiryDuration());

        // Save the wallet creation time stamp.
        AppPreference.getInstance().setWalletTimeStamp(authenticateRes.getWalletCreateTimeStamp());
    }

    @Override
    protected void validateInputs() {
        Validator.validateNull(mAuthenticateReq, "Please provide all request params for sign-in.");
        Validator.validateNull(mAuthenticateReq.getPasscode(), "Please provide passcode for sign-in.");
        // Wallet status is required alongside the passcode, whereas the offline check reads only
        // the passcode from the same request type.
        Validator.validateNull(mAuthenticateReq.getWalletStatus(), "Please provide wallet status for sign-in.");
    }

    @Override
    public String getActionName() {
        return "/user/authenticate";
    }

    @Override
    public String getRequestBody() {
        return JsonUtils.toJson(mAuthenticateReq);
    }

}
