/*
 * Looks up the security questions for the given request with an explicit POST, sending the request
 * as JSON and keeping the parsed reply as the service response; only a null request is rejected.
 */
package com.dratabex.trianglelib.service.wallet;

import com.dratabex.trianglelib.CallbackHandler;
import com.dratabex.trianglelib.entity.request.SecurityQuestionReq;
import com.dratabex.trianglelib.entity.response.SecurityQuestionRes;
import com.dratabex.trianglelib.service.Service;
import com.dratabex.trianglelib.util.JsonUtils;
import com.dratabex.trianglelib.util.Validator;

public class GetSecurityQuestionService extends Service {

    private SecurityQuestionReq mSecurityQuestionReq;

    public GetSecurityQuestionService(SecurityQuestionReq securityQuestionReq, CallbackHandler callBackHandler) {
        this.mSecurityQuestionReq = securityQuestionReq;
        this.callBackHandler = callBackHandler;
    }

    @Override
    protected void validateInputs() {
        // Fields of the request are not checked, so an empty one is serialized and sent as is.
        Validator.validateNull(mSecurityQuestionReq, "Please provide all request params.");
    }

    @Override
    protected void processResponse(String responseMessage) {
        serviceResponse = JsonUtils.fromJson(responseMessage, SecurityQuestionRes.class);
    }

    @Override
    public String getActionName() {
        return "/user/getSecurityQuestions";
    }

    @Override
    public String getMethod() {
        // Set explicitly here, while the other calls that carry a body leave the method to the
        // base class.
        return "POST";
    }

    @Override
    public String getRequestBody() {
        return JsonUtils.toJson(mSecurityQuestionReq);
    }
}
