/*
 * Asks the server whether a user id is unique by queuing a POST with a single form field on the
 * application-wide Volley queue. The call returns at once. Later the success listener routes the
 * reply through processResponseData, or the error listener reports a failure, both to the same
 * VolleyCallback.
 */
package com.dratabex.triangle.triangleService;

import android.net.Uri;

import com.android.volley.Request;
import com.dratabex.triangle.CTFSApplication;
import com.dratabex.triangle.triangleInterface.VolleyCallback;
import com.dratabex.triangle.utils.NetworkUtils;

import java.util.HashMap;

public class IsUniqueEmailService {
    private String rawCookies = null;

    public HashMap<String, String> getHeader() {
        return NetworkUtils.getHeaders();
    }

    public void getResponse(String userId, VolleyCallback volleyCallback) {
        // This is a form-style body, and userId is URL encoded before it is inserted.
        String reqBody = "userId=" + Uri.encode(userId);

        IsUniqueEmailRequest isUniqueEmailRequest = new IsUniqueEmailRequest(this,
                Request.Method.POST,
                WebServiceConstant.CommsConstants.URL_IS_UNIQUE,
                new IsUniqueEmailSuccessListener(this,volleyCallback),
                new IsUniqueEmailErrorListener(this,volleyCallback),
                reqBody, volleyCallback);

        CTFSApplication.getInstance().addToVolleyRequestQueue(isUniqueEmailRequest);
    }

    /**
     * Passes the raw response string on unparsed, together with this service's rawCookies.
     */
    final void processResponseData(String response, VolleyCallback volleyCallback) {
        volleyCallback.onSuccessResponse(response, rawCookies);
    }
}
