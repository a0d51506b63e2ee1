/*
 * Sends a request holding a temporary unblock code. validateInputs checks the request and its code
 * for null, and getRequestBody turns the request into JSON. Unlike the challenge-question
 * services, processResponse keeps the reply.
 */
package com.dratabex.trianglelib.service.wallet;

import com.dratabex.trianglelib.CallbackHandler;
import com.dratabex.trianglelib.entity.request.VerifyUnblockCodeReq;
import com.dratabex.trianglelib.service.Service;
import com.dratabex.trianglelib.util.JsonUtils;
import com.dratabex.trianglelib.util.Validator;

/**
 * Verifies the temporary unblock code of the wallet.
 *
 */
public class VerifyUnblockCodeService extends Service {

	private VerifyUnblockCodeReq mVerifyUnblockCodeReq;
	
	public VerifyUnblockCodeService(VerifyUnblockCodeReq verifyUnblockCodeReq, CallbackHandler callBackHandler) {
		this.mVerifyUnblockCodeReq = verifyUnblockCodeReq;
		this.callBackHandler = callBackHandler;
	}

	@Override
	public String getRequestBody() {
		return JsonUtils.toJson(mVerifyUnblockCodeReq);
	}

	@Override
	public void processResponse(String response) {
		// The reply is kept as an unparsed string in the inherited serviceResponse field, so any
		// reader must parse it.
		this.serviceResponse = response;
	}

	@Override
	public String getActionName() {
		return "/user/verifyUnblockCode";
	}

	@Override
	protected void validateInputs() {
		Validator.validateNull(mVerifyUnblockCodeReq, "Please provide all request params for unblock wallet.");
		Validator.validateNull(mVerifyUnblockCodeReq.getUnblockCode(), "Please provide temporary unblock code.");
	}

}
