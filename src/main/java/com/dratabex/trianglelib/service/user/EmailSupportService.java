/*
 * Sends a support email request as JSON to the user email endpoint, after checking that the
 * request, its description and its sender address are all present; nothing is read from the reply.
 */
package com.dratabex.trianglelib.service.user;

import com.dratabex.trianglelib.CallbackHandler;
import com.dratabex.trianglelib.entity.request.EmailSupportReq;
import com.dratabex.trianglelib.service.Service;
import com.dratabex.trianglelib.util.JsonUtils;
import com.dratabex.trianglelib.util.Validator;

public class EmailSupportService extends Service {

    private EmailSupportReq mEmailSupportReq;

    public EmailSupportService(EmailSupportReq emailSupportReq, CallbackHandler callBackHandler) {
        this.mEmailSupportReq = emailSupportReq;
        this.callBackHandler = callBackHandler;
    }

    @Override
    public void processResponse(String responseMessage) {
        //no need to process response.
    }

    @Override
    protected void validateInputs() {
        // The request itself has to be checked first, because the next two lines call getters on
        // it and would throw a NullPointerException on a null request.
        Validator.validateNull(mEmailSupportReq, "Please provide all request params for change access code.");
        Validator.validateNull(mEmailSupportReq.getDescription(), "Please provide description request param.");
        Validator.validateNull(mEmailSupportReq.getEmailFrom(), "Please provide email request param.");
    }

    @Override
    public String getActionName() {
        return "/user/sendEmail";
    }

    @Override
    public String getRequestBody() {
        return JsonUtils.toJson(mEmailSupportReq);
    }

}
