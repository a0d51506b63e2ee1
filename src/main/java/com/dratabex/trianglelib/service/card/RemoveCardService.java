/*
 * Removes a card through the "/wallet/card/removeCard" action. It requires the card ID and card
 * type and sends the request as JSON. No parsing is done, so success passes the raw response
 * string to the callback.
 */
package com.dratabex.trianglelib.service.card;

import com.dratabex.trianglelib.CallbackHandler;
import com.dratabex.trianglelib.entity.request.RemoveCardReq;
import com.dratabex.trianglelib.service.Service;
import com.dratabex.trianglelib.util.JsonUtils;
import com.dratabex.trianglelib.util.Validator;

public class RemoveCardService extends Service {

    private RemoveCardReq mRemoveCardReq;

    public RemoveCardService(RemoveCardReq removeCardReq, CallbackHandler callBackHandler) {
        this.mRemoveCardReq = removeCardReq;
        this.callBackHandler = callBackHandler;
    }

    @Override
    public String getRequestBody() {
        return JsonUtils.toJson(mRemoveCardReq);
    }

    @Override
    protected void validateInputs() {
        // The request is checked before both of its getters are read.
        Validator.validateNull(mRemoveCardReq, "Please provide remove card request params.");
        Validator.validateNull(mRemoveCardReq.getCardId(), "Please provide card ID param.");
        Validator.validateNull(mRemoveCardReq.getCardType(), "Please provide card type param.");
    }

    /**
     * Empty, so the base class's raw-string serviceResponse is what the success callback receives.
     */
    @Override
    protected void processResponse(String response) {
        // success response handled in base class
    }

    @Override
    public String getActionName() {
        return "/wallet/card/removeCard";
    }

}
