package com.dratabex.trianglelib.service.card;

import com.dratabex.trianglelib.CallbackHandler;
import com.dratabex.trianglelib.entity.request.MarkDefaultReq;
import com.dratabex.trianglelib.service.Service;
import com.dratabex.trianglelib.util.JsonUtils;

/**
 * Marks a card as default through the "/wallet/card/markDefault" action. It adds no input
 * validation. Because processResponse is empty, a successful call hands the raw response string to
 * the success callback.
 */
public class MarkDefaultService extends Service {

    private MarkDefaultReq markDefaultReq;

    public MarkDefaultService(MarkDefaultReq markDefaultReq, CallbackHandler callBackHandler) {
        this.markDefaultReq = markDefaultReq;
        this.callBackHandler = callBackHandler;
    }

    @Override
    public String getRequestBody() {
        return JsonUtils.toJson(markDefaultReq);
    }

    @Override
    public String getActionName() {
        return "/wallet/card/markDefault";
    }

    /**
     * Left empty on purpose, so serviceResponse keeps the raw body.
     */
    @Override
    public void processResponse(String response) {

    }
}
