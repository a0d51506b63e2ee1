/*
 * Checks a card using its PAN and CVC2 through the "/wallet/card/cardAuthentication" action. The
 * request object is sent as JSON. A successful reply is parsed into a CardAuthenticationRes, which
 * becomes the object given to the success callback.
 */
package com.dratabex.trianglelib.service.card;

import com.dratabex.trianglelib.CallbackHandler;
import com.dratabex.trianglelib.entity.request.CardAuthenticationReq;
import com.dratabex.trianglelib.entity.response.CardAuthenticationRes;
import com.dratabex.trianglelib.service.Service;
import com.dratabex.trianglelib.util.JsonUtils;
import com.dratabex.trianglelib.util.Validator;

public class CardAuthenticationService extends Service {

    private CardAuthenticationReq mCardAuthenticationReq;

    public CardAuthenticationService(CardAuthenticationReq cardAuthenticationReq, CallbackHandler callBackHandler) {
        this.mCardAuthenticationReq = cardAuthenticationReq;
        this.callBackHandler = callBackHandler;
    }

    @Override
    public String getRequestBody() {
        return JsonUtils.toJson(mCardAuthenticationReq);
    }

    @Override
    protected void validateInputs() {
        // The request itself is checked before its getters are called on the next two lines.
        Validator.validateNull(mCardAuthenticationReq, "Please provide card authentication request params.");
        Validator.validateNull(mCardAuthenticationReq.getPanNumber(), "Please provide card PAN number.");
        Validator.validateNull(mCardAuthenticationReq.getCvc2(), "Please provide card CVC2 number.");
    }

    @Override
    public void processResponse(String response) {
        // Runs only for response code 0. A body that fails to parse goes to the base class's
        // generic catch and is reported as COMMS_ERROR_CODE.
        CardAuthenticationRes cardAuthenticationRes = JsonUtils.fromJson(response, CardAuthenticationRes.class);
        serviceResponse = cardAuthenticationRes;
    }

    @Override
    public String getActionName() {
        return "/wallet/card/cardAuthentication";
    }

}
