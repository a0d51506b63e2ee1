/*
 * Turns a failed resend request into exactly one onFailureResponse call. It checks 401, then 403,
 * then 500 to 503, and any other status parses errCode from the body for the service's
 * ErrorStatus. It uses the service's own static counters, which are separate from the link-card
 * ones, and it has no 400 special case. The first 401, 403 or 500 returns the raw status; the next
 * returns 2, 3 or 5 and clears that counter.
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

import org.json.JSONException;
import org.json.JSONObject;

class TriangleResendEmailActivationErrorListener implements Response.ErrorListener{

    final TriangleResendEmailActivationService service;
    final VolleyCallback callback;

    TriangleResendEmailActivationErrorListener(TriangleResendEmailActivationService service, VolleyCallback callback) {

        this.service = service;
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        error.printStackTrace();

        //Checking error code
        NetworkResponse networkResponse = error.networkResponse;
        // Stays 99 when there is no response or no body; ErrorStatus then takes its default branch
        // for 99.
        int errorCode = 99;
        if (networkResponse != null && networkResponse.data != null) {
            errorCode = networkResponse.statusCode;
        }

        // Runs before any branch, so every failure is tracked once.
        service.trackFireBaseEvent(networkResponse);


        // Check if Status code is 401, return 401 (Session Expired)
        if (errorCode == 401) {
            // The first 401 returns 401 with an empty message; the next returns 2 and clears the
            // counter.
            if (TriangleResendEmailActivationService.reattempt401 == 0) {
                TriangleResendEmailActivationService.reattempt401++;
                //Will have to reacll API
                callback.onFailureResponse("", 401);
            } else {
                TriangleResendEmailActivationService.reattempt401 = 0;
                callback.onFailureResponse("", 2);
            }

        }

        // Check if Status code is 403 , return 403 (Session Expired)
        else if (errorCode == 403) {
            // The first 403 returns 403; the next returns 3 with the session-refresh message and
            // clears the counter.
            if (TriangleResendEmailActivationService.reTryCount403 == 0) {
                TriangleResendEmailActivationService.reTryCount403++;
                //Will have to reacll API
                callback.onFailureResponse("", 403);
            } else {
                TriangleResendEmailActivationService.reTryCount403 = 0;
                callback.onFailureResponse(CTFSApplication.getInstance()
                        .getActivityContext().getString(R.string.yourSessionRefreshRequired), 3);
            }

        }

        else if (errorCode == 500 || errorCode == 501 || errorCode == 502 || errorCode == 503) {
            if (errorCode == 500) {
                // Only 500 gets a repeat; 501 to 503 pass their status straight through.
                if (TriangleResendEmailActivationService.reTryCount500 == 0) {
                    TriangleResendEmailActivationService.reTryCount500++;
                    //Will have to reacll API
                    callback.onFailureResponse("", 500);
                } else {
                    TriangleResendEmailActivationService.reTryCount500 = 0;
                    callback.onFailureResponse(CommonMethods.getInstance().statusCode500Series(errorCode), 5);
                }
            } else {
                callback.onFailureResponse(CommonMethods.getInstance().statusCode500Series(errorCode), errorCode);
            }
        }
        // If status code other than 401, 403 and 50X
        else {
            // Also reached with errorCode 99 and a null response; the NullPointerException catch
            // then reports code 99.
            try {
                String jsonString = new String(networkResponse.data,
                        HttpHeaderParser.parseCharset(networkResponse.headers));

                JSONObject js = new JSONObject(jsonString);
                // From here errorCode is the body's errCode. For example, {"errCode":"0"} makes
                // ErrorStatus read the "errors" array.
                errorCode = Integer.parseInt(js.getString("errCode"));

                callback.onFailureResponse(service.ErrorStatus(errorCode, js), errorCode);

            } catch (NullPointerException | JSONException e) {
                // The code passed on is 99, whatever errorCode held when parsing failed.
                callback.onFailureResponse(service.ErrorStatus(errorCode, null), 99);

            } catch (Exception e) {
                e.printStackTrace();
                // Other exceptions, such as a non-numeric errCode, pass on the HTTP status.
                callback.onFailureResponse(service.ErrorStatus(errorCode, null), errorCode);
            }
        }
    }
}
