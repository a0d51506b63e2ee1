/*
 * Wraps the Gigya GSAPI singleton. initializeSDK sets it up with a key and domain; the other
 * methods log out, report whether the current session is valid, and request a JWT whose result
 * goes to a GigyaJWTCallBack.
 */
package com.dratabex.triangle.triangleUtils;

import android.content.Context;
import android.util.Log;

import com.dratabex.triangle.triangleInterface.GigyaJWTCallBack;
import com.gigya.socialize.GSObject;
import com.gigya.socialize.GSResponse;
import com.gigya.socialize.GSResponseListener;
import com.gigya.socialize.android.GSAPI;
import com.gigya.socialize.android.GSSession;

import org.json.JSONException;
import org.json.JSONObject;

public class GigyaSDKWrapper {

    private static final String TAG = "GigyaSDKWrapper";

    public static void initializeSDK(Context context, String key, String domain) {
        Log.d(TAG, "init Gigya sdk with key: " + key + " api domain: " + domain);
        GSAPI.getInstance().initialize(context, key, domain);
    }

    public static void GigyaLogout() {
        GSAPI.getInstance().logout();
    }

    public static boolean checkIfSessionValid() {
        boolean isValid = false;
        GSSession session = GSAPI.getInstance().getSession();
        // Having no session at all counts as invalid.
        if (session != null) {
            isValid = session.isValid();
        }
        return isValid;
    }

    public static void callGigyaJWTService(Context context, final GigyaJWTCallBack back) {
        try {
        //fetching the JWT token which will be valid for specific minutes.
        JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("expiration","900"); //to make this token expire in 15 minutes.

            } catch (JSONException e) {
                e.printStackTrace();
            }

            GSObject req = new GSObject(jsonObject.toString());
            // sendRequest returns before the reply arrives. The listener later calls
            // onSuccessResponse when the error code is 0 and onFailureResponse with the code
            // otherwise, and the trailing null is the context object handed back to onGSResponse.
            GSAPI.getInstance().sendRequest("accounts.getJWT", req, new GSResponseListener() {
            @Override
            public void onGSResponse(String method, GSResponse response, Object context) {
                try {
                    if (response.getErrorCode() == 0) {
                        back.onSuccessResponse(response);
                    } else {
                        back.onFailureResponse(response, response.getErrorCode());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, null);
    } catch (Exception e) {
        // If building or sending the request throws, the exception is printed and neither callback
        // method runs.
        e.printStackTrace();
    }
    }
}
