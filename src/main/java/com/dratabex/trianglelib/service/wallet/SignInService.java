/*
 * Signs the user in with a SignInReq, serialized as JSON after the request, user name and accepted
 * TnC version are checked. On reply it keeps the SignInRes as serviceResponse and sets the
 * reload-wallet flag that ReloadService later clears. It records the wallet id and status in
 * WalletService and the wallet creation timestamp in AppPreference. No auth token is stored at
 * this step.
 */
package com.dratabex.trianglelib.service.wallet;

import com.dratabex.trianglelib.CallbackHandler;
import com.dratabex.trianglelib.WalletService;
import com.dratabex.trianglelib.db.AppPreference;
import com.dratabex.trianglelib.entity.request.SignInReq;
import com.dratabex.trianglelib.entity.response.SignInRes;
import com.dratabex.trianglelib.service.Service;
import com.dratabex.trianglelib.util.JsonUtils;
import com.dratabex.trianglelib.util.Validator;

/**
 * This is used to sign in the user.
 * <p>
 */
public class SignInService extends Service {
    private SignInReq mSignInReq;

    public SignInService(SignInReq signInReq, CallbackHandler callBackHandler) {
        this.mSignInReq = signInReq;
        this.callBackHandler = callBackHandler;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getRequestBody() {
        String jsonStr = JsonUtils.toJson(mSignInReq);
        return jsonStr;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void validateInputs() {
        Validator.validateNull(mSignInReq, "Please provide all request params for user sign-in.");
        Validator.validateNull(mSignInReq.getUserName(), "Please provide username");

        // Password and DSC information are not among the required fields here, unlike in
        // RegisterService.
        Validator.validateNull(mSignInReq.getTncVersion(), "Please provide accepted TnC version.");
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void processResponse(String responseBody) {
        SignInRes signInRes = JsonUtils.fromJson(responseBody, SignInRes.class);
        serviceResponse = signInRes;
        // sign in call success - reload Wallet
        AppPreference.getInstance().setReloadWallet(true);

        // This reply's getters are getWalletId and getStatus, not the getWalletID and
        // getWalletStatus used by the register and reload replies.
        WalletService.getExistingInstance().setWalletInfo(signInRes.getWalletId(), signInRes.getStatus());

        // The creation timestamp is stored exactly as the server returned it.
        AppPreference.getInstance().setWalletTimeStamp(signInRes.getWalletCreateTimeStamp());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getActionName() {
        return "/wallet/signIn";
    }
}
