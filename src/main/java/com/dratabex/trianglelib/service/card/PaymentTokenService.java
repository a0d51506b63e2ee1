/*
 * Requests a payment token for a card through the "/wallet/card/getToken" action. The request must
 * carry a card ID, token type and expiry time. A successful reply is parsed into the nested
 * PaymentCardRes.PaymentTokenRes type, which becomes the success payload.
 */
package com.dratabex.trianglelib.service.card;

import com.dratabex.trianglelib.CallbackHandler;
import com.dratabex.trianglelib.entity.request.PaymentTokenReq;
import com.dratabex.trianglelib.entity.response.PaymentCardRes;
import com.dratabex.trianglelib.service.Service;
import com.dratabex.trianglelib.util.JsonUtils;
import com.dratabex.trianglelib.util.Validator;

public class PaymentTokenService extends Service {

    private PaymentTokenReq mPaymentTokenReq;

    public PaymentTokenService(PaymentTokenReq paymentTokenReq, CallbackHandler callBackHandler) {
        this.mPaymentTokenReq = paymentTokenReq;
        this.callBackHandler = callBackHandler;
    }

    @Override
    public String getRequestBody() {
        return JsonUtils.toJson(mPaymentTokenReq);
    }

    @Override
    protected void validateInputs() {
        // The request object is checked first, since the three checks after it read its fields.
        Validator.validateNull(mPaymentTokenReq, "Please provide payment token request params.");
        Validator.validateNull(mPaymentTokenReq.getCardId(), "Please provide card ID.");
        Validator.validateNull(mPaymentTokenReq.getTokenType(), "Please provide token type.");
        Validator.validateNull(mPaymentTokenReq.getExpiryTime(), "Please provide expiry time.");
    }

    @Override
    public void processResponse(String response) {
        // The target is the nested token type, not PaymentCardRes itself, so the body must hold
        // the token fields at its top level.
        PaymentCardRes.PaymentTokenRes paymentTokenRes = JsonUtils.fromJson(response, PaymentCardRes.PaymentTokenRes.class);
        serviceResponse = paymentTokenRes;
    }

    @Override
    public String getActionName() {
        return "/wallet/card/getToken";
    }

}
