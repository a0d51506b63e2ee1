/*
 * Records acceptance of terms and conditions by sending the accepted version stored in app
 * preferences as a single tncVersion field, then keeps the raw reply string as the service
 * response.
 */
package com.dratabex.trianglelib.service.wallet;

import com.dratabex.trianglelib.CallbackHandler;
import com.dratabex.trianglelib.db.AppPreference;
import com.dratabex.trianglelib.service.Service;
import com.dratabex.trianglelib.util.LoggerUtility;
import com.dratabex.trianglelib.util.Utility;

import org.json.JSONException;
import org.json.JSONObject;

public class AcceptTnCService extends Service {

    public AcceptTnCService(CallbackHandler callBackHandler) {
        this.callBackHandler = callBackHandler;
    }

    @Override
    public String getRequestBody() {
        return getRequestJsonString();
    }

    /**
     * Builds the body with org.json rather than JsonUtils; the resulting string then goes through
     * Utility.replaceEscapeCharecterSeq before being returned as the request body.
     */
    private String getRequestJsonString() {
        JSONObject requestJsonString = new JSONObject();
        try {
            requestJsonString.put("tncVersion", AppPreference.getInstance().getTnCAcceptVersion());
        } catch (JSONException e) {
            Utility.throwInputWalletException();
            LoggerUtility.error(e.getMessage());
        }
        return Utility.replaceEscapeCharecterSeq(requestJsonString.toString());
    }

    @Override
    public void processResponse(String responseMessage) {
        serviceResponse = responseMessage;
    }

    @Override
    public String getActionName() {
        return "/wallet/acceptTermsAndCondition";
    }
}
