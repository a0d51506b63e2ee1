/*
 * Unblocks the user's wallet by sending an UnblockReq after its security question answers are
 * checked. The reply's user id is saved as a UserID GeneralInfo entry, and its wallet status is
 * written to WalletService. No token, wallet id or PIN is changed by this flow.
 */
package com.dratabex.trianglelib.service.wallet;

import com.dratabex.trianglelib.CallbackHandler;
import com.dratabex.trianglelib.WalletService;
import com.dratabex.trianglelib.db.table.GeneralInfo;
import com.dratabex.trianglelib.entity.request.UnblockReq;
import com.dratabex.trianglelib.entity.response.UnblockRes;
import com.dratabex.trianglelib.service.Service;
import com.dratabex.trianglelib.util.JsonUtils;
import com.dratabex.trianglelib.util.Validator;

/**
 * This is used to unblock user wallet.
 * <p>
 */
public class UnblockService extends Service {
    private UnblockReq mUnblockReq;

    public UnblockService(UnblockReq req, CallbackHandler callBackHandler) {
        this.callBackHandler = callBackHandler;
        this.mUnblockReq = req;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getRequestBody() {
        String jsonStr = JsonUtils.toJson(mUnblockReq);
        return jsonStr;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void validateInputs() {
        Validator.validateNull(mUnblockReq, "Please provide all request params for activation.");
        // The answers collection is checked for null before the size test below, which calls
        // size() on it.
        Validator.validateNull(mUnblockReq.getSecurityQuestionAnswer(), "Please provide security questions and answers.");

        // Exactly three question-answer entries are accepted; a map of 2 or 4 entries takes this
        // branch, which passes null to validateNull so the count message goes through the same
        // path as a missing field.
        if (mUnblockReq.getSecurityQuestionAnswer().size() != 3) {
            Validator.validateNull(null, "Please provide Map of all 3 sets of questions and answers.");
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void processResponse(String responseBody) {
        UnblockRes unblockRes = JsonUtils.fromJson(responseBody, UnblockRes.class);

        GeneralInfo generalInfo = new GeneralInfo();
        generalInfo.entityType = GeneralInfo.EntityTypes.UserID.getValue();
        generalInfo.value = unblockRes.getUserId();

        // Only the status is updated; unlike register and reload, no wallet id is set here.
        WalletService.getExistingInstance().setWalletStatus(unblockRes.getWalletStatus());

        WalletService.getExistingInstance().saveOrUpdateGeneralInfo(generalInfo);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getActionName() {
        return "/wallet/unblockWallet";
    }
}
