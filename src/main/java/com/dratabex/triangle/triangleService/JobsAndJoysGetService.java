/*
 * Fetches jobs-and-joys content with a GET whose lang query value follows the stored app locale.
 * The request is queued with caching off and a single attempt. Success is forwarded with
 * rawCookies, and failures go through JobsAndJoysGetErrorListener. Both listeners report to the
 * same VolleyCallback.
 */
package com.dratabex.triangle.triangleService;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.dratabex.triangle.CTFSApplication;
import com.dratabex.triangle.triangleInterface.VolleyCallback;
import com.dratabex.triangle.utils.CIAMCommonHeader;
import com.dratabex.trianglelib.db.AppPreference;

import java.util.HashMap;

import org.json.JSONObject;

public class JobsAndJoysGetService {
    String rawCookies = null;

    public JobsAndJoysGetService() {
    }

    public HashMap<String, String> getHeader() {
        return CIAMCommonHeader.getHeaders();
    }

    public void getResponse(Object object, String requestBody, JSONObject jsonObject, VolleyCallback volleyCallback) {
        String JOBS_AND_JOYS_URL = WebServiceConstant.CommsConstants.JOBS_AND_JOYS_URL_CIAM + "?lang=en&includeContent=true";
        // contains("fr") matches any locale string holding "fr", such as "fr_CA". Every other
        // locale keeps lang=en.
        if (AppPreference.getInstance().getLocale().contains("fr")) {
            JOBS_AND_JOYS_URL = WebServiceConstant.CommsConstants.JOBS_AND_JOYS_URL_CIAM + "?lang=fr&includeContent=true";
        }
        StringRequest jobsAndJoysGetRequest = new JobsAndJoysGetRequest(this, Request.Method.GET, JOBS_AND_JOYS_URL,
                new JobsAndJoysGetSuccessListener(this, volleyCallback),
                new JobsAndJoysGetErrorListener(this, volleyCallback));

        // Without the cache, each call reaches the server rather than returning a stored copy.
        jobsAndJoysGetRequest.setShouldCache(false);
        // Zero retries means one attempt that fails after READTIMEOUT milliseconds, so the backoff
        // multiplier never takes effect.
        jobsAndJoysGetRequest.setRetryPolicy(new DefaultRetryPolicy(WebServiceConstant.CommsConstants.READTIMEOUT,
                0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        CTFSApplication.getInstance().addToVolleyRequestQueue(jobsAndJoysGetRequest);
    }
}
