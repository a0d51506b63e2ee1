/*
 * Builds a request that checks two security answers. validateInputs checks the wrapped request,
 * getRequestBody turns it into JSON through JsonUtils, and getActionName gives the plain verify
 * path. It works like the reload variant but has no wallet id check, and processResponse ignores
 * the reply.
 */
package com.dratabex.trianglelib.service.wallet;

import com.dratabex.trianglelib.CallbackHandler;
import com.dratabex.trianglelib.entity.request.VerifySecurityQnAReq;
import com.dratabex.trianglelib.service.Service;
import com.dratabex.trianglelib.util.JsonUtils;
import com.dratabex.trianglelib.util.Validator;

public class VerifyAnswerService extends Service {

    private VerifySecurityQnAReq mVerifySecurityQnAReq;

    public VerifyAnswerService(VerifySecurityQnAReq verifySecurityQnAReq, CallbackHandler callBackHandler) {
        this.callBackHandler = callBackHandler;
        mVerifySecurityQnAReq = verifySecurityQnAReq;
    }

    @Override
    public String getRequestBody() {
        return JsonUtils.toJson(mVerifySecurityQnAReq);
    }

    @Override
    public String getActionName() {
        return "/user/challengequestions/verify";
    }

    @Override
    public void processResponse(String response) {
        // Do nothing.
    }

    @Override
    protected void validateInputs() {
        // The null check on the request has to run before the getters below dereference it.
        Validator.validateNull(mVerifySecurityQnAReq, "Please provide all request params for activation.");
        Validator.validateNull(mVerifySecurityQnAReq.getSecurityQuestionAnswer(),
                "Please provide security questions and answers.");
        int size = mVerifySecurityQnAReq.getSecurityQuestionAnswer().size();
        // A map with any entry count other than two is rejected by passing a literal null to
        // validateNull with the size message.
        if (size != 2) {
            Validator.validateNull(null, "Please provide Map of all 2 sets of questions and answers.");
        }
    }

}
