/*
 * Turns a failed link request into exactly one onFailureResponse call whose integer code tells the
 * caller what to do next. Status checks run in this order: 500 to 503, then 400 with body errCode
 * 8, then 401, then 403. Any other status goes on to parse errCode from the body and ask
 * ErrorStatus for the message. For 500, 401 and 403, the first failure returns the raw status with
 * an empty message. The next one returns a final code (5, 2 or 3) and clears the shared static
 * counter.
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

class TriangleLinkLoyaltyCardErrorListener implements Response.ErrorListener {
    final TriangleLinkLoyaltyCard triangleLinkLoyaltyCard;
    final VolleyCallback linkLoyaltyCallBack;

    TriangleLinkLoyaltyCardErrorListener(TriangleLinkLoyaltyCard linkLoyaltyCard, VolleyCallback callback) {

        this.triangleLinkLoyaltyCard = linkLoyaltyCard;
        this.linkLoyaltyCallBack = callback;

    }

    @Override
    public void onErrorResponse(VolleyError error) {

        error.printStackTrace();
        //Checking error code
        NetworkResponse networkResponse = error.networkResponse;
        // Stays 0 when there is no response or no body, as after a timeout, so control reaches the
        // last branch.
        int errorCode = 0;
        if (networkResponse != null && networkResponse.data != null) {
            errorCode = networkResponse.statusCode;
        }

        // Runs before any branch, so every failure is tracked once whatever its status.
        triangleLinkLoyaltyCard.trackFireBaseEvent(networkResponse);


        // Check if the Status Code is 50X
        if (errorCode == 500 || errorCode == 501 || errorCode == 502 || errorCode == 503) {
            if (errorCode == 500) {
                // The counter is shared across instances, so the 500 that follows gives code 5
                // even if it came from another request, unless a success reset the counter in
                // between.
                if (TriangleLinkLoyaltyCard.reTryCount500 == 0) {
                    TriangleLinkLoyaltyCard.reTryCount500++;
                    //Will have to reacll API
                    linkLoyaltyCallBack.onFailureResponse("", 500);
                } else {
                    TriangleLinkLoyaltyCard.reTryCount500 = 0;
                    linkLoyaltyCallBack.onFailureResponse(CommonMethods.getInstance().statusCode500Series(errorCode), 5);
                }
            } else {
                // Statuses 501 to 503 get no repeat; the status itself is passed as the code.
                linkLoyaltyCallBack.onFailureResponse(CommonMethods.getInstance().statusCode500Series(errorCode), errorCode);
            }
        }

        // Check if the Status Code is 400 with errCode 8
        else if (errorCode == 400 && triangleLinkLoyaltyCard.getErrCode(networkResponse) == 8) {

            // A 400 whose body errCode is not 8 skips this branch and reaches the last one.
            linkLoyaltyCallBack.onFailureResponse("", 400);
        }

        // Check if Status code is 401, return 401 (Session Expired)
        else if (errorCode == 401) {
            // Same one-repeat rule as 500: the first 401 returns 401, and the next returns 2 and
            // clears the counter.
            if (TriangleLinkLoyaltyCard.reattempt401 == 0) {
                TriangleLinkLoyaltyCard.reattempt401++;
                //Will have to reacll API
                linkLoyaltyCallBack.onFailureResponse("", 401);
            } else {
                TriangleLinkLoyaltyCard.reattempt401 = 0;
                linkLoyaltyCallBack.onFailureResponse("", 2);
            }

        }

        // Check if Status code is 403 , return 403 (Session Expired)
        else if (errorCode == 403) {
            // The first 403 returns 403; the next returns 3 with the session-refresh message and
            // clears the counter.
            if (TriangleLinkLoyaltyCard.reTryCount403 == 0) {
                TriangleLinkLoyaltyCard.reTryCount403++;
                //Will have to reacll API
                linkLoyaltyCallBack.onFailureResponse("", 403);
            } else {
                TriangleLinkLoyaltyCard.reTryCount403 = 0;
                linkLoyaltyCallBack.onFailureResponse(CTFSApplication.getInstance()
                        .getActivityContext().getString(R.string.yourSessionRefreshRequired), 3);
            }

        }

        // Any other status code: parse errCode from the response body
        else {
            // With errorCode 0 here, networkResponse or its data is null, so the
            // NullPointerException catch reports ErrorStatus(0, null) with code 0.
            try {
                String jsonString = new String(networkResponse.data,
                        HttpHeaderParser.parseCharset(networkResponse.headers));

                JSONObject js = new JSONObject(jsonString);
                // From here errorCode is the body's errCode, not the HTTP status. For example,
                // status 404 with {"errCode":"38"} gives the device-not-found message and code 38.
                errorCode = Integer.parseInt(js.getString("errCode"));

                linkLoyaltyCallBack.onFailureResponse(triangleLinkLoyaltyCard.ErrorStatus(errorCode, js), errorCode);

            } catch (NullPointerException | JSONException e) {
                // errorCode may still be the HTTP status if parsing failed before it was replaced,
                // but the code passed on is 0.
                linkLoyaltyCallBack.onFailureResponse(triangleLinkLoyaltyCard.ErrorStatus(errorCode, null), 0);

            } catch (Exception e) {
                e.printStackTrace();
                // Other exceptions, such as a non-numeric errCode, keep the HTTP status in
                // errorCode and pass it on.
                linkLoyaltyCallBack.onFailureResponse(triangleLinkLoyaltyCard.ErrorStatus(errorCode, null), errorCode);
            }
        }

    }
}
