/*
 * Fetches details for a card through the "/wallet/card/getCardDetails" action, sending the request
 * object as JSON. Only a card type of "PAYMENT" is parsed: the bundle is stored locally, made
 * default through WalletService when flagged, and returned. For any other type, the success
 * payload stays the raw body.
 */
package com.dratabex.trianglelib.service.card;

import com.dratabex.trianglelib.CallbackHandler;
import com.dratabex.trianglelib.WalletService;
import com.dratabex.trianglelib.entity.request.CardDetailReq;
import com.dratabex.trianglelib.entity.response.PaymentCardBundleRes;
import com.dratabex.trianglelib.service.Service;
import com.dratabex.trianglelib.util.CardDataStoreUtils;
import com.dratabex.trianglelib.util.JsonUtils;

public class GetCardDetailsService extends Service {

    private CardDetailReq cardDetailReq;

    public GetCardDetailsService(CardDetailReq cardDetailReq, CallbackHandler callBackHandler) {
        this.cardDetailReq = cardDetailReq;
        this.callBackHandler = callBackHandler;
    }

    @Override
    public String getRequestBody() {
        return JsonUtils.toJson(cardDetailReq);
    }

    @Override
    public void processResponse(String response) {
        // A request whose card type is null throws here. The base class's generic catch then
        // reports it as COMMS_ERROR_CODE.
        if (cardDetailReq.getCardType().equals("PAYMENT")) {
            PaymentCardBundleRes paymentCardBundleRes = JsonUtils.fromJson(response, PaymentCardBundleRes.class);
            CardDataStoreUtils.storePaymentCardBundle(paymentCardBundleRes);

            if (paymentCardBundleRes.getCard().isDefaultCard()) {
                // set the default card in API
                WalletService.getExistingInstance().makeDefaultCard(paymentCardBundleRes.getCard().getId());
            }
            // Reached only in the PAYMENT branch. Other card types keep the raw string that the
            // base class set.
            serviceResponse = paymentCardBundleRes;
        }
    }

    @Override
    public String getActionName() {
        return "/wallet/card/getCardDetails";
    }

    /**
     * Overridden to do nothing, so no field of the request is checked before sending.
     */
    @Override
    protected void validateInputs() {

    }
}
