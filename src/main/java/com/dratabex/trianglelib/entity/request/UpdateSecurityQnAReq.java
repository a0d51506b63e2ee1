package com.dratabex.trianglelib.entity.request;

import com.google.gson.annotations.Expose;

/**
 * Request body; Gson leaves unset (null) fields out of the JSON.
 */
public class UpdateSecurityQnAReq {
    @Expose
    String securityQuestionAnswer;

    public String getSecurityQuestionAnswer() {
        return securityQuestionAnswer;
    }
}
