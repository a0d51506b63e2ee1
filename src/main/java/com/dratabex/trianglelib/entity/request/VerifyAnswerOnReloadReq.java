package com.dratabex.trianglelib.entity.request;

import com.google.gson.annotations.Expose;

import java.util.Map;

/**
 * Request body; Gson leaves unset (null) fields out of the JSON.
 */
public class VerifyAnswerOnReloadReq {
    @Expose
    String walletId;
    @Expose
    Map<String, String> securityQuestionAnswer;

    public String getWalletId() {
        return walletId;
    }

    public Map<String, String> getSecurityQuestionAnswer() {
        return securityQuestionAnswer;
    }
}
