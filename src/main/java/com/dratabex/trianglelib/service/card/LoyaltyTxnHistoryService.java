/*
 * Gets a card's loyalty transaction history through the "/wallet/card/getLoyaltyTransactionDetail"
 * action. It requires a request with a card ID, sends it as JSON, and parses a successful reply
 * into a LoyaltyTxnHistoryRes for the success callback.
 */
package com.dratabex.trianglelib.service.card;

import com.dratabex.trianglelib.CallbackHandler;
import com.dratabex.trianglelib.entity.request.LoyaltyTxnHistoryReq;
import com.dratabex.trianglelib.entity.response.LoyaltyTxnHistoryRes;
import com.dratabex.trianglelib.service.Service;
import com.dratabex.trianglelib.util.JsonUtils;
import com.dratabex.trianglelib.util.Validator;

public class LoyaltyTxnHistoryService extends Service {

    private LoyaltyTxnHistoryReq mLoyaltyTxnHistoryReq;

    public LoyaltyTxnHistoryService(LoyaltyTxnHistoryReq loyaltyTxnHistoryReq, CallbackHandler callBackHandler) {
        this.mLoyaltyTxnHistoryReq = loyaltyTxnHistoryReq;
        this.callBackHandler = callBackHandler;
    }

    @Override
    public String getRequestBody() {
        return JsonUtils.toJson(mLoyaltyTxnHistoryReq);
    }

    @Override
    protected void validateInputs() {
        // The request is checked before its card ID is read on the next line.
        Validator.validateNull(mLoyaltyTxnHistoryReq, "Please provide transaction history request params.");
        Validator.validateNull(mLoyaltyTxnHistoryReq.getCardId(), "Please provide card ID param.");
    }

    @Override
    public void processResponse(String response) {
        // Parsing runs only after the base class has seen response code 0 and stored the session
        // ID.
        LoyaltyTxnHistoryRes loyaltyTxnHistoryRes = JsonUtils.fromJson(response, LoyaltyTxnHistoryRes.class);
        serviceResponse = loyaltyTxnHistoryRes;
    }

    @Override
    public String getActionName() {
        return "/wallet/card/getLoyaltyTransactionDetail";
    }

}
