/*
 * Sends the user's response to an interrupt offer to the wallet offer endpoint. The request body
 * is the caller's JSONObject as given, and the reply is parsed into an OfferActionRes kept as
 * serviceResponse. No checks are made before sending.
 */
package com.dratabex.trianglelib.service.wallet;

import com.dratabex.trianglelib.CallbackHandler;
import com.dratabex.trianglelib.entity.request.ActionInterruptOfferReq;
import com.dratabex.trianglelib.entity.response.OfferActionRes;
import com.dratabex.trianglelib.service.Service;
import com.dratabex.trianglelib.util.JsonUtils;

import org.json.JSONObject;

/**
 * This is used to send the user's action on an interrupt offer.
 * <p>
 */
public class InterruptOfferActionService extends Service {
    private ActionInterruptOfferReq mActionInterruptOfferReq;
    private JSONObject json;

    public InterruptOfferActionService(JSONObject json, ActionInterruptOfferReq actionInterruptOfferReq, CallbackHandler callBackHandler) {
        this.callBackHandler = callBackHandler;
        this.mActionInterruptOfferReq = actionInterruptOfferReq;
        this.json = json;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getRequestBody() {
        // Whatever keys the caller put into the JSONObject go out unchanged; nothing from
        // ActionInterruptOfferReq is added to the body.
        String jsonStr = json.toString();
        return jsonStr;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void validateInputs() {

    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void processResponse(String responseBody) {
        // Only parses the reply; unlike the sign-in and wallet services in this package, no
        // preferences or wallet state are changed.
        serviceResponse = JsonUtils.fromJson(responseBody, OfferActionRes.class);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getActionName() {
        // Path of the endpoint this request is sent to.
        return "/wallet/offer/actionInterruptOfferResponse";
    }
}
