/*
 * Fetches the list of challenge questions by sending an empty JSON object and parsing the reply
 * into a ChallengeQuestionsRes, which is kept as the service response.
 */
package com.dratabex.trianglelib.service.wallet;

import com.dratabex.trianglelib.CallbackHandler;
import com.dratabex.trianglelib.entity.response.ChallengeQuestionsRes;
import com.dratabex.trianglelib.service.Service;
import com.dratabex.trianglelib.util.JsonUtils;

public class ChallengeQuestionsService extends Service {

    public ChallengeQuestionsService(CallbackHandler callBackHandler) {
        this.callBackHandler = callBackHandler;
    }

    @Override
    protected void processResponse(String responseMessage) {
        serviceResponse = JsonUtils.fromJson(responseMessage, ChallengeQuestionsRes.class);
    }

    @Override
    public String getActionName() {
        return "/user/challengequestions";
    }

    @Override
    public String getRequestBody() {
        // Empty object rather than null, unlike the status check, which sends no body with GET.
        return "{}";
    }
}
