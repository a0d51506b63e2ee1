/*
 * Changes a card's secondary consent through the "/wallet/card/changeConsent" action. It requires
 * a request with a card ID and sends it as JSON. processResponse is empty, so on success the
 * callback gets the raw response body.
 */
package com.dratabex.trianglelib.service.card;

import com.dratabex.trianglelib.CallbackHandler;
import com.dratabex.trianglelib.entity.request.SecondaryConsentReq;
import com.dratabex.trianglelib.service.Service;
import com.dratabex.trianglelib.util.JsonUtils;
import com.dratabex.trianglelib.util.Validator;

public class SecondaryConsentService extends Service {

    private SecondaryConsentReq mSecondaryConsentReq;

    public SecondaryConsentService(SecondaryConsentReq secondaryConsentReq, CallbackHandler callBackHandler) {
        this.mSecondaryConsentReq = secondaryConsentReq;
        this.callBackHandler = callBackHandler;
    }

    @Override
    public String getRequestBody() {
        return JsonUtils.toJson(mSecondaryConsentReq);
    }

    @Override
    protected void validateInputs() {
        // Only the request and its card ID are required; no other field is checked here.
        Validator.validateNull(mSecondaryConsentReq, "Please provide change secondary consent request params.");
        Validator.validateNull(mSecondaryConsentReq.getCardId(), "Please provide card id value.");
    }

    /**
     * Public here, while the base method is protected; it still leaves serviceResponse as the raw
     * string.
     */
    @Override
    public void processResponse(String response) {
        //success response handled in base class
    }

    @Override
    public String getActionName() {
        return "/wallet/card/changeConsent";
    }

}
