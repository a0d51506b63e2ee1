/*
 * Activates the wallet: the request, carrying exactly three security question-answer entries, is
 * sent as JSON, and the reply's wallet status and user ID are applied locally.
 */
package com.dratabex.trianglelib.service.wallet;

import com.dratabex.trianglelib.CallbackHandler;
import com.dratabex.trianglelib.WalletService;
import com.dratabex.trianglelib.db.table.GeneralInfo;
import com.dratabex.trianglelib.entity.request.ActivateReq;
import com.dratabex.trianglelib.entity.response.ActivateRes;
import com.dratabex.trianglelib.service.Service;
import com.dratabex.trianglelib.util.JsonUtils;
import com.dratabex.trianglelib.util.Validator;

public class ActivationService extends Service {

    private ActivateReq mActivateReq;

    public ActivationService(ActivateReq activateReq, CallbackHandler callBackHandler) {
        this.callBackHandler = callBackHandler;
        this.mActivateReq = activateReq;
    }

    @Override
    public void processResponse(String responseMessage) {
        ActivateRes activateRes = JsonUtils.fromJson(responseMessage, ActivateRes.class);

        GeneralInfo generalInfo = new GeneralInfo();
        generalInfo.entityType = GeneralInfo.EntityTypes.UserID.getValue();
        generalInfo.value = activateRes.getUserId();
        // Wallet status from the reply is applied before the user-ID row is saved; nothing is kept
        // as serviceResponse here.
        WalletService.getExistingInstance().setWalletStatus(activateRes.getWalletStatus());
        WalletService.getExistingInstance().saveOrUpdateGeneralInfo(generalInfo);
    }

    @Override
    protected void validateInputs() {
        Validator.validateNull(mActivateReq, "Please provide all request params for activation.");
        Validator.validateNull(mActivateReq.getSecurityQuestionAnswer(), "Please provide security questions and answers.");
        // Same three-entry rule as the question update call: a null map is caught by the previous
        // check, and any other size, for example zero or five, is reported through validateNull
        // with a literal null.
        if (mActivateReq.getSecurityQuestionAnswer().size() != 3) {
            Validator.validateNull(null, "Please provide Map of all 3 sets of questions and answers.");
        }
    }

    @Override
    public String getActionName() {
        return "/wallet/activate";
    }

    @Override
    public String getRequestBody() {
        return JsonUtils.toJson(mActivateReq);
    }
}
