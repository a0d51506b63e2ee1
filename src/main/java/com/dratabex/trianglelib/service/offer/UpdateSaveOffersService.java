/*
 * Wraps a request object as JSON for the offer-state update endpoint; the only input check is that
 * the request is present, and the reply body is not read at all.
 */
package com.dratabex.trianglelib.service.offer;

import com.dratabex.trianglelib.CallbackHandler;
import com.dratabex.trianglelib.entity.request.UpdateOfferStateReq;
import com.dratabex.trianglelib.service.Service;
import com.dratabex.trianglelib.util.JsonUtils;
import com.dratabex.trianglelib.util.Validator;

public class UpdateSaveOffersService extends Service {

    /**
     * Request supplied at construction; it is serialized whole as the body by getRequestBody and
     * checked only for null.
     */
    private UpdateOfferStateReq mUpdateOfferStateReq;

    public UpdateSaveOffersService(UpdateOfferStateReq updateOfferStateReq, CallbackHandler callBackHandler) {
        this.mUpdateOfferStateReq = updateOfferStateReq;
        this.callBackHandler = callBackHandler;
    }

    @Override
    public void processResponse(String responseMessage) {

    }

    @Override
    protected void validateInputs() {
        Validator.validateNull(mUpdateOfferStateReq, "Please provide offer Ids");
    }

    @Override
    public String getActionName() {
        return "/wallet/offer/updateOfferState";
    }

    @Override
    public String getRequestBody() {
        return JsonUtils.toJson(mUpdateOfferStateReq);
    }
}
