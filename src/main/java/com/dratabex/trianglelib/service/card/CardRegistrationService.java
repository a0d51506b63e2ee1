/*
 * Registers a card through the "/wallet/card/cardRegistration" action. The request must have a
 * secondary consent value and an EMV PIN. A successful reply is parsed as a payment card bundle,
 * stored locally, and marked default through WalletService when the card says so. The bundle then
 * becomes the success payload.
 */
package com.dratabex.trianglelib.service.card;

import com.dratabex.trianglelib.CallbackHandler;
import com.dratabex.trianglelib.WalletService;
import com.dratabex.trianglelib.entity.request.CardRegistrationReq;
import com.dratabex.trianglelib.entity.response.PaymentCardBundleRes;
import com.dratabex.trianglelib.service.Service;
import com.dratabex.trianglelib.util.CardDataStoreUtils;
import com.dratabex.trianglelib.util.JsonUtils;
import com.dratabex.trianglelib.util.Validator;

public class CardRegistrationService extends Service {

    private CardRegistrationReq mCardRegistrationReq;

    public CardRegistrationService(CardRegistrationReq cardRegistrationReq, CallbackHandler callBackHandler) {
        this.callBackHandler = callBackHandler;
        this.mCardRegistrationReq = cardRegistrationReq;
    }

    @Override
    public String getRequestBody() {
        return JsonUtils.toJson(mCardRegistrationReq);
    }

    @Override
    protected void validateInputs() {
        Validator.validateNull(mCardRegistrationReq, "Please provide card registration request params.");
        // The consent flag goes through the same null check as the other fields, so a missing flag
        // is rejected before the call is made.
        Validator.validateNull(mCardRegistrationReq.isSecondaryConsentGranted(), "Please provide secondary consent value.");
        Validator.validateNull(mCardRegistrationReq.getEmvPin(), "Please provide card EMV number.");
    }

    @Override
    public void processResponse(String response) {
        PaymentCardBundleRes paymentCardBundleRes = JsonUtils.fromJson(response, PaymentCardBundleRes.class);
        // The bundle is stored before the default-card step, so it is kept even if that step
        // throws.
        CardDataStoreUtils.storePaymentCardBundle(paymentCardBundleRes);

        // Only a card flagged as default triggers a call to makeDefaultCard on the existing
        // WalletService instance, with the card's own ID.
        if (paymentCardBundleRes.getCard().isDefaultCard()) {
            // set the default card in API
            WalletService.getExistingInstance().makeDefaultCard(paymentCardBundleRes.getCard().getId());
        }
        // Assigned last, so if storing or marking default throws, the base class reports a failure
        // and the success callback is never called.
        serviceResponse = paymentCardBundleRes;
    }

    @Override
    public String getActionName() {
        return "/wallet/card/cardRegistration";
    }
}
