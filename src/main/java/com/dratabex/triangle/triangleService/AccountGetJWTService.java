/*
 * Requests a JWT through the Gigya accounts.getJWT API with an expiration of "900". On success it
 * stores the returned id_token in persisted preferences and in CIAMCommonHeader.GIGYA_TOKEN, then
 * calls onSuccessResponse. A nonzero Gigya error code goes to onFailureResponse with that code. An
 * exception while building or sending the request gives code 99. The data, request and params
 * arguments are not read.
 */
package com.dratabex.triangle.triangleService;

import com.dratabex.triangle.triangleInterface.VolleyCallback;
import com.dratabex.triangle.triangleUtils.TriangleAppPreferences;
import com.dratabex.triangle.utils.CIAMCommonHeader;
import com.gigya.socialize.GSObject;
import com.gigya.socialize.GSResponse;
import com.gigya.socialize.GSResponseListener;
import com.gigya.socialize.android.GSAPI;

import org.json.JSONException;
import org.json.JSONObject;

public class AccountGetJWTService {

    public void getResponse(final Object data, String request, JSONObject params, final VolleyCallback callback) {
        try {
            //Add the parameters to the JSON Object
            JSONObject jsonParam = new JSONObject();
            try {
                // put with a String value cannot fail here, so this catch is not expected to run.
                jsonParam.put("expiration", "900");

            } catch (JSONException e) {
                e.printStackTrace();
            }
            GSObject parameters = new GSObject(jsonParam.toString());
            GSResponseListener gsResponseListener = new GSResponseListener() {
                @Override
                public void onGSResponse(String s, GSResponse gsResponse, Object o) {
                    try {
                        if (gsResponse.getErrorCode() == 0) {
                            // Defaults to "" if the response has no id_token. That value is then
                            // stored as the token.
                            String _id = gsResponse.getString("id_token", "");
                            TriangleAppPreferences.getInstance().setPersistGigyaJwtToken(_id);
                            // Both stores are updated before the callback, so work started from
                            // onSuccessResponse already sends the new token.
                            CIAMCommonHeader.GIGYA_TOKEN = _id;
                            callback.onSuccessResponse("SUCCESS","");
                        } else {
                            callback.onFailureResponse("FAILED",gsResponse.getErrorCode());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
            GSAPI.getInstance().sendRequest("accounts.getJWT", parameters, gsResponseListener, null);
        } catch (Exception e) {
            e.printStackTrace();
            callback.onFailureResponse("FAILED",99);
        }

    }

}
