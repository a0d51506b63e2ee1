/*
 * Changes the username on the server and stores the user ID returned in the reply in local general
 * info, under the user-ID entity type. The request must be present and name a new username; it is
 * sent whole as JSON.
 */
package com.dratabex.trianglelib.service.user;

import com.dratabex.trianglelib.CallbackHandler;
import com.dratabex.trianglelib.WalletService;
import com.dratabex.trianglelib.db.table.GeneralInfo;
import com.dratabex.trianglelib.entity.request.UpdateUserIdReq;
import com.dratabex.trianglelib.entity.response.UpdateUserIdRes;
import com.dratabex.trianglelib.service.Service;
import com.dratabex.trianglelib.util.JsonUtils;
import com.dratabex.trianglelib.util.Validator;

public class UpdateUserIdService extends Service {

    private UpdateUserIdReq mUpdateUserIdReq;

    public UpdateUserIdService(UpdateUserIdReq updateUserIdReq, CallbackHandler callBackHandler) {
        this.mUpdateUserIdReq = updateUserIdReq;
        this.callBackHandler = callBackHandler;
    }

    @Override
    protected void validateInputs() {
        Validator.validateNull(mUpdateUserIdReq, "Please provide all request params for update username.");
        Validator.validateNull(mUpdateUserIdReq.getUserName(), "Please provide new username.");
    }

    @Override
    public void processResponse(String responseMessage) {
        // The reply's user ID, not the requested username, is what gets saved, so local state
        // follows whatever the server reports.
        UpdateUserIdRes updateUserIdRes = JsonUtils.fromJson(responseMessage, UpdateUserIdRes.class);

        // A fresh GeneralInfo row keyed by the user-ID entity type; the same pattern follows
        // activation, online sign-in and passcode change.
        GeneralInfo generalInfo = new GeneralInfo();
        generalInfo.entityType = GeneralInfo.EntityTypes.UserID.getValue();
        generalInfo.value = updateUserIdRes.getUserId();
        WalletService.getExistingInstance().saveOrUpdateGeneralInfo(generalInfo);
    }

    @Override
    public String getActionName() {
        return "/user/changeUserId";
    }

    @Override
    public String getRequestBody() {
        return JsonUtils.toJson(mUpdateUserIdReq);
    }
}
