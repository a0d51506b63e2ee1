/*
 * Reads the wallet's status with a GET request and no body, applies the returned status to the
 * wallet service, and keeps the parsed reply as the service response.
 */
package com.dratabex.trianglelib.service.wallet;

import com.dratabex.trianglelib.CallbackHandler;
import com.dratabex.trianglelib.WalletService;
import com.dratabex.trianglelib.entity.response.CheckStatusRes;
import com.dratabex.trianglelib.service.Service;
import com.dratabex.trianglelib.util.JsonUtils;

public class CheckStatusService extends Service {

    public CheckStatusService(CallbackHandler callBackHandler) {
        this.callBackHandler = callBackHandler;
    }

    @Override
    public void processResponse(String responseMessage) {
        CheckStatusRes checkStatusRes = JsonUtils.fromJson(responseMessage, CheckStatusRes.class);
        // Local status is updated before the reply is stored as serviceResponse.
        WalletService.getExistingInstance().setWalletStatus(checkStatusRes.getWalletStatus());
        serviceResponse = checkStatusRes;
    }

    @Override
    public String getActionName() {
        return "/wallet/checkStatus";
    }

    @Override
    public String getMethod() {
        return "GET";
    }

    @Override
    public String getRequestBody() {
        // A null body matches the GET override above; the other bodiless calls return "{}"
        // instead.
        return null;
    }
}
