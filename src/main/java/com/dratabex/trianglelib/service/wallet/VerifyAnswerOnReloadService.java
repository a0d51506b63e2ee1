/*
 * Builds a request that checks two security answers along with a wallet id. validateInputs checks
 * the wrapped request, getRequestBody turns it into JSON through JsonUtils, and getActionName
 * gives the reload variant of the verify path. processResponse keeps nothing from the reply.
 */
package com.dratabex.trianglelib.service.wallet;

import com.dratabex.trianglelib.CallbackHandler;
import com.dratabex.trianglelib.entity.request.VerifyAnswerOnReloadReq;
import com.dratabex.trianglelib.service.Service;
import com.dratabex.trianglelib.util.JsonUtils;
import com.dratabex.trianglelib.util.Validator;

public class VerifyAnswerOnReloadService extends Service {

	private VerifyAnswerOnReloadReq mVerifyAnswerOnReloadReq;

	public VerifyAnswerOnReloadService(VerifyAnswerOnReloadReq verifyAnswerOnReloadReq, CallbackHandler callBackHandler) {
		this.callBackHandler = callBackHandler;
		mVerifyAnswerOnReloadReq = verifyAnswerOnReloadReq;
	}

	@Override
	public String getRequestBody() {
		return JsonUtils.toJson(mVerifyAnswerOnReloadReq);
	}

	@Override
	public String getActionName() {
		return "/user/challengequestions/verifyOnReload";
	}

	@Override
	protected void validateInputs() {
		// The request is checked first because every later line calls a getter on it.
		Validator.validateNull(mVerifyAnswerOnReloadReq, "Please provide all request params for activation.");
		Validator.validateNull(mVerifyAnswerOnReloadReq.getSecurityQuestionAnswer(),
				"Please provide security questions and answers.");
		int size = mVerifyAnswerOnReloadReq.getSecurityQuestionAnswer().size();
		// Only a count of exactly two passes; zero, one or three entries reach validateNull with a
		// literal null, so the size error uses the same reporting path as the null checks.
		if (size != 2) {
			Validator.validateNull(null, "Please provide Map of all 2 sets of questions and answers.");
		}
		// The wallet id is the only field this check has that the plain verify service lacks.
		Validator.validateNull(mVerifyAnswerOnReloadReq.getWalletId(), "Please provide wallet id.");
	}

	@Override
	public void processResponse(String response) {
		// Do nothing.
	}

}
