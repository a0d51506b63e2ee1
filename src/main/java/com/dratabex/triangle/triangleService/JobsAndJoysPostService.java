package com.dratabex.triangle.triangleService;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.dratabex.triangle.CTFSApplication;
import com.dratabex.triangle.triangleInterface.VolleyCallback;
import com.dratabex.triangle.utils.CIAMCommonHeader;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * Posts a registration body to the jobs-and-joys endpoint and queues it on the app-wide Volley
 * queue with caching off and no retries. Replies reach the VolleyCallback through
 * JobsAndJoysPostSuccessListener, with rawCookies, or through JobsAndJoysPostErrorListener.
 */
public class JobsAndJoysPostService {
    String rawCookies = null;

    public JobsAndJoysPostService() {
    }

    public HashMap<String, String> getHeader() {
        return CIAMCommonHeader.getHeaders();
    }

    public void getResponse(Object object, String requestBody, JSONObject jsonObject, VolleyCallback volleyCallback) {
        // requestBody is passed through unchanged and sent as application/json by
        // JobsAndJoysPostRequest.
        StringRequest jobsAndJoysPostRequest = new JobsAndJoysPostRequest(this,
                Request.Method.POST, WebServiceConstant.CommsConstants.JOBS_AND_JOYS_URL_CIAM + "?registration=true",
                new JobsAndJoysPostSuccessListener(this, volleyCallback),
                new JobsAndJoysPostErrorListener(this, volleyCallback), requestBody, volleyCallback);

        jobsAndJoysPostRequest.setShouldCache(false);
        // Zero retries means one attempt, which fails after READTIMEOUT milliseconds.
        jobsAndJoysPostRequest.setRetryPolicy(new DefaultRetryPolicy(WebServiceConstant.CommsConstants.READTIMEOUT,
                0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        CTFSApplication.getInstance().addToVolleyRequestQueue(jobsAndJoysPostRequest);
    }
}
