/*
 * Requests the transaction detail for one card and stores the parsed TxnHistoryRes as the service
 * response.
 */
package com.dratabex.trianglelib.service.card;

import com.dratabex.trianglelib.CallbackHandler;
import com.dratabex.trianglelib.entity.request.TxnHistoryReq;
import com.dratabex.trianglelib.entity.response.TxnHistoryRes;
import com.dratabex.trianglelib.service.Service;
import com.dratabex.trianglelib.util.JsonUtils;
import com.dratabex.trianglelib.util.Validator;

/**
 * This class implements a way to fetch transaction history.
 */
public class TxnHistoryService extends Service {

    /**
     * Transaction history is fetched based on the card id provided.
     */
    private TxnHistoryReq mTxnHistoryReq;

    public TxnHistoryService(TxnHistoryReq txnHistoryReq, CallbackHandler callbackHandler) {
        mTxnHistoryReq = txnHistoryReq;
        this.callBackHandler = callbackHandler;
    }

    @Override
    public String getActionName() {        return "/wallet/card/getTransactionDetail";    }

    @Override
    public String getRequestBody() {        return JsonUtils.toJson(mTxnHistoryReq);    }

    @Override
    protected void validateInputs() {
        // The request is checked first because the card id check below dereferences it.
        Validator.validateNull(mTxnHistoryReq, "Please provide transaction history request params.");
        // The request needs a card id to name which card's transactions are fetched.
        Validator.validateNull(mTxnHistoryReq.getCardId(), "Please provide card ID param.");
    }

    @Override
    public void processResponse(String response) {

        // Unlike the sync service, parsing runs synchronously and serviceResponse holds the typed
        // object rather than the raw string.
        TxnHistoryRes history = JsonUtils.fromJson(response, TxnHistoryRes.class);

        serviceResponse = history;
    }
}
