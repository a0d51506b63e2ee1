/*
 * Updates the user's challenge questions and answers: the request must be present, carry a
 * question-answer collection and hold exactly three entries before it is serialized as JSON; the
 * reply is not used.
 */
package com.dratabex.trianglelib.service.user;

import com.dratabex.trianglelib.CallbackHandler;
import com.dratabex.trianglelib.entity.request.UpdateSecurityQnAReq;
import com.dratabex.trianglelib.service.Service;
import com.dratabex.trianglelib.util.JsonUtils;
import com.dratabex.trianglelib.util.Validator;

public class UpdateSecurityQnAService extends Service {

    private UpdateSecurityQnAReq mUpdateSecurityQnAReq;

    public UpdateSecurityQnAService(UpdateSecurityQnAReq updateSecurityQnAReq, CallbackHandler callBackHandler) {
        this.callBackHandler = callBackHandler;
        this.mUpdateSecurityQnAReq = updateSecurityQnAReq;
    }

    @Override
    public void processResponse(String responseMessage) {
        //nothing to do.
    }

    @Override
    protected void validateInputs() {
        Validator.validateNull(mUpdateSecurityQnAReq, "Please provide all request params for activation.");
        Validator.validateNull(mUpdateSecurityQnAReq.getSecurityQuestionAnswer(), "Please provide security questions and answers.");
        // Example: two or four entries fail here while three pass. Validator.validateNull is given
        // a literal null so the size error goes through the same reporting as a missing field.
        if (mUpdateSecurityQnAReq.getSecurityQuestionAnswer().size() != 3) {
            Validator.validateNull(null, "Please provide Map of all 3 sets of questions and answers.");
        }
    }

    @Override
    public String getActionName() {
        return "/user/challengequestions/update";
    }

    @Override
    public String getRequestBody() {
        return JsonUtils.toJson(mUpdateSecurityQnAReq);
    }
}
