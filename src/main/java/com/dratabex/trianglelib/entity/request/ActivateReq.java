package com.dratabex.trianglelib.entity.request;

import com.google.gson.annotations.Expose;

import java.util.Map;

/**
 * Request body; Gson leaves unset (null) fields out of the JSON.
 */
public class ActivateReq {
    @Expose
    Map<String, String> securityQuestionAnswer;

    public Map<String, String> getSecurityQuestionAnswer() {
        return securityQuestionAnswer;
    }
}
