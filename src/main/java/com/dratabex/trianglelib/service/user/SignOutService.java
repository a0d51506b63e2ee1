/*
 * Issues a log-off call with an empty JSON object as its body and keeps the raw reply string,
 * unparsed, as the service response.
 */
package com.dratabex.trianglelib.service.user;

import com.dratabex.trianglelib.CallbackHandler;
import com.dratabex.trianglelib.service.Service;

/**
 * This service call doesn't save the passcode in wallet context.
 */
public class SignOutService extends Service {

    public SignOutService(CallbackHandler callBackHandler) {
        this.callBackHandler = callBackHandler;
    }

    @Override
    protected void processResponse(String responseMessage) {
        // Raw text is stored as-is; no JSON parsing happens here.
        serviceResponse = responseMessage;
    }

    @Override
    public String getActionName() {
        return "/user/logoff";
    }

    @Override
    public String getRequestBody() {
        return "{}";
    }

}
