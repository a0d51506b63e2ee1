/*
 * Registers a new user. The RegisterReq is serialized to JSON as the request body after its
 * required fields are checked. When the reply comes back, the parsed RegisterRes becomes
 * serviceResponse. Its wallet id and status are written to the WalletService instance, and its
 * auth key is written to AppPreference.
 */
package com.dratabex.trianglelib.service.wallet;

import com.dratabex.trianglelib.CallbackHandler;
import com.dratabex.trianglelib.WalletService;
import com.dratabex.trianglelib.db.AppPreference;
import com.dratabex.trianglelib.entity.request.RegisterReq;
import com.dratabex.trianglelib.entity.response.RegisterRes;
import com.dratabex.trianglelib.service.Service;
import com.dratabex.trianglelib.util.JsonUtils;
import com.dratabex.trianglelib.util.Validator;

/**
 * This is used to register user.
 * <p>
 */
public class RegisterService extends Service {
    private RegisterReq mRegisterReq;

    public RegisterService(RegisterReq registerReq, CallbackHandler callBackHandler) {
        this.mRegisterReq = registerReq;
        this.callBackHandler = callBackHandler;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getRequestBody() {
        String jsonStr = JsonUtils.toJson(mRegisterReq);
        return jsonStr;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void validateInputs() {
        // The request object is checked first because the following lines call its getters; unlike
        // sign-in, registration also requires a password and DSC information.
        Validator.validateNull(mRegisterReq, "Please provide all request params for user registration.");
        Validator.validateNull(mRegisterReq.getUserName(), "Please provide username");
        Validator.validateNull(mRegisterReq.getPassword(), "Please provide password");
        Validator.validateNull(mRegisterReq.getTncVersion(), "Please provide accepted TnC version.");
        Validator.validateNull(mRegisterReq.getDeviceSoftwareClass(), "Please provide DSC information.");
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void processResponse(String responseBody) {
        // serviceResponse keeps the whole parsed reply, while the lines below copy parts of it
        // into shared state.
        RegisterRes registerRes = JsonUtils.fromJson(responseBody, RegisterRes.class);
        serviceResponse = registerRes;

        WalletService.getExistingInstance().setWalletInfo(registerRes.getWalletID(), registerRes.getWalletStatus());

        // The auth key returned by registration is stored as the current auth token.
        AppPreference.getInstance().setAuthToken(registerRes.getAuthKey());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getActionName() {
        return "/wallet/register";
    }
}
