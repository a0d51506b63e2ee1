/*
 * Maps a failed loyalty-card lookup to a VolleyCallback failure. It uses three static counters on
 * LoyaltyCardLookUpService to tell a first 401, 403 or 500 from a repeat. Each failure is first
 * sent to Firebase tracking. Status 501–503 goes out with a server-error message. Any other
 * status, including 0 for no response, is read from the JSON body's "statusCode" field and given a
 * message by the service's ErrorStatus.
 */
package com.dratabex.triangle.triangleService;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.dratabex.triangle.CTFSApplication;
import com.dratabex.triangle.R;
import com.dratabex.triangle.triangleInterface.VolleyCallback;
import com.dratabex.triangle.triangleUtils.CommonMethods;

import org.json.JSONObject;

class LoyaltyCardLookUpErrorListener implements Response.ErrorListener {

    final LoyaltyCardLookUpService service;
    final VolleyCallback volleyCallback;

    LoyaltyCardLookUpErrorListener(LoyaltyCardLookUpService loyaltyCardLookUpService, VolleyCallback volleyCallback) {
        this.service = loyaltyCardLookUpService;
        this.volleyCallback = volleyCallback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {

        NetworkResponse response = error.networkResponse;
        // 0 means Volley got no response or an empty body, which skips the 401, 403 and 500-series
        // branches and goes to body parsing.
        int statusCode = 0;
        if (response != null && response.data != null) {
            statusCode = response.statusCode;
        }
        // Runs for every error before any branch; its own catch absorbs a missing or non-JSON
        // body, so the mapping below always proceeds.
        service.trackFireBaseEvent(response);
        // The first 401, 403 or 500 is passed on as is so the caller can retry once; a repeat resets the counter
        if (statusCode == 401) {
            if (LoyaltyCardLookUpService.reattempt401 == 0) {
                LoyaltyCardLookUpService.reattempt401++;
                volleyCallback.onFailureResponse("", 401);
            } else {
                LoyaltyCardLookUpService.reattempt401 = 0;
                // Example: a 401, then another 401 with no success between, moves the counter 0→1
                // and reports 401, then resets it to 0 and reports code 2.
                volleyCallback.onFailureResponse("", 2);
            }
            return;
        } else if (statusCode == 500 || statusCode == 501 ||
                statusCode == 502 || statusCode == 503) {
            // Only 500 has a repeat counter. Status 501–503 skip it and fall through to the report
            // below on every occurrence.
            if (statusCode == 500) {
                if (LoyaltyCardLookUpService.reTryCount500 == 0) {
                    LoyaltyCardLookUpService.reTryCount500++;
                    volleyCallback.onFailureResponse("", 500);
                    return;
                } else {
                    LoyaltyCardLookUpService.reTryCount500 = 0;
                    // A repeated 500 is reported as code 5 with the server-error message for 500,
                    // and the next 500 again counts as a first one.
                    volleyCallback.onFailureResponse(CommonMethods.getInstance().statusCode500Series(statusCode), 5);
                    return;
                }
            }
            // Here statusCode is 501, 502 or 503, sent as is with its server-error message.
            volleyCallback.onFailureResponse(CommonMethods.getInstance().statusCode500Series(statusCode), statusCode);
            return;
        } else {

            if (statusCode == 403) {
                if (LoyaltyCardLookUpService.reTryCount403 == 0) {
                    LoyaltyCardLookUpService.reTryCount403++;
                    volleyCallback.onFailureResponse("", 403);
                    return;
                } else {
                    LoyaltyCardLookUpService.reTryCount403 = 0;
                    // A repeated 403 reports code 3 with the localized error_code_403 text, read
                    // through the current activity context.
                    volleyCallback.onFailureResponse(CTFSApplication.getInstance().getActivityContext().getString(R.string.error_code_403), 3);
                    return;
                }
            }
            // Reached for any status other than 401, 403 and 500–503, including 0.
            try {
                String reqBody = new String(response.data, HttpHeaderParser.parseCharset(response.headers)); // Exact error body obtained from the server
                JSONObject jsonObject = new JSONObject(reqBody);
                String errorCode = jsonObject.getString("statusCode");
                // Unlike the other services' listeners, the code comes from a top-level
                // "statusCode" field. Example: "40400" becomes 40400, which ErrorStatus maps to
                // the card-not-found message.
                statusCode = Integer.parseInt(errorCode);
                String logMessage = jsonObject.getString("log-message");
                volleyCallback.onFailureResponse(service.ErrorStatus(statusCode), statusCode);
            } catch (NullPointerException npe) {
                // With no response, statusCode is still 0, so ErrorStatus gives its default
                // message and the code sent is 0.
                volleyCallback.onFailureResponse(service.ErrorStatus(statusCode), 0);
            } catch (Exception De) {
                De.printStackTrace();
                volleyCallback.onFailureResponse(service.ErrorStatus(statusCode), statusCode);
            }
        }
    }
}
