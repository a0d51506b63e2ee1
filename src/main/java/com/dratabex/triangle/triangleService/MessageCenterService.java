/*
 * Fetches message-center messages from the server with a POST and stores each returned message in
 * the wallet. getResponse builds the JSON body from getRequestBody and sends it with headers from
 * getHeader. On success it hands the raw text to processResponseData, which saves the messages and
 * advances the stored sync time before calling back. Failures are mapped to callback codes using
 * three static counters shared by every instance: a first 500, 401 or 403 is reported with its own
 * code, and a second one in a row gets a final code.
 */
package com.dratabex.triangle.triangleService;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.StringRequest;
import com.dratabex.triangle.CTFSApplication;
import com.dratabex.triangle.R;
import com.dratabex.triangle.activity.BaseActivity;
import com.dratabex.triangle.triangleInterface.VolleyCallback;
import com.dratabex.triangle.triangleUtils.CommonMethods;
import com.dratabex.triangle.triangleUtils.FirebaseAnalyticsUtil;
import com.dratabex.triangle.triangleUtils.TriangleAppPreferences;
import com.dratabex.triangle.utils.CIAMCommonHeader;
import com.dratabex.trianglelib.WalletService;
import com.dratabex.trianglelib.comms.HandsetProfile;
import com.dratabex.trianglelib.entity.response.MessageCenterRes;
import com.dratabex.trianglelib.util.JsonUtils;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MessageCenterService {

    private String rawCookies = "";
    /**
     * Counts 401 failures since the last success or the last final 401 report; it only holds 0 or
     * 1 and, being static, is shared by every instance.
     */
    public static int reattempt401 = 0;
    /**
     * Same role as reattempt401 for HTTP 500 failures.
     */
    public static int reTryCount500 = 0;
    /**
     * Same role as reattempt401 for HTTP 403 failures.
     */
    public static int reTryCount403 = 0;

    public HashMap<String, String> getHeader() {
        // Headers are read again each time Volley asks for them through the getHeaders override
        // below.
        return CIAMCommonHeader.getTBSHeaders();
    }

    /**
     * The body holds the stored last sync time and the first two characters of the saved locale,
     * so "en_CA" gives "en". A locale shorter than two characters throws
     * StringIndexOutOfBoundsException, which the JSONException handler does not catch.
     */
    public String getRequestBody() {
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("lastServerSyncTime", TriangleAppPreferences.getInstance().getLastServerSyncTime());
            jsonObj.put("language", TriangleAppPreferences.getInstance().getLocale().substring(0, 2));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObj.toString();
    }

    /**
     * Retrieve response to the service call
     */
    public void getResponse(final Object cPin, final String requestBody, JSONObject postBody,
                     final VolleyCallback callback) {

        String URL = WebServiceConstant.CommsConstants.MESSAGE_CENTER_URL;

        // The body sent is built once here, when the request is created, so later preference
        // changes do not alter this request; the requestBody argument appears only in the encoding
        // log message.
        final String requestBody1 = getRequestBody();

        // Create a request
        StringRequest jsObjRequest = new StringRequest(Request.Method.POST, URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                // Any success resets all three counters, so the next failure of each kind is again
                // treated as a first attempt.
                reattempt401 = 0;
                reTryCount500 = 0;
                reTryCount403 = 0;
                processResponseData(response, callback);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();

                final NetworkResponse networkResponse = error.networkResponse;
                // StatusCode stays 0 when there is no network response or no body, for example on
                // a timeout or lost connection, and that case ends in the final else branch with
                // code 0.
                int StatusCode = 0;
                JSONObject jsonObject = null;

                if (networkResponse != null && networkResponse.data != null) {
                    StatusCode = networkResponse.statusCode;
                }

                // The error body is parsed only to report it to analytics. Without a network
                // response, reading networkResponse.data throws NullPointerException, which is
                // caught silently; a non-JSON body is caught the same way, and neither case
                // changes the status code.
                try {
                    String res = new String(networkResponse.data, HttpHeaderParser.parseCharset(networkResponse.headers));
                    jsonObject = new JSONObject(res);
                    FirebaseAnalyticsUtil.commonFireBaseEventOnFailureResponseApiResponse(jsonObject, FirebaseAnalyticsUtil.FIRE_BASE_ITEM_ID_TBS_API_RETRIEVE_MESSAGES);
                } catch (NullPointerException e) {
                } catch (JSONException e) {
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (StatusCode == 500 || StatusCode == 501 || StatusCode == 502 || StatusCode == 503) {

                    // Trace for 500: the first failure sets reTryCount500 to 1 and reports code
                    // 500 with an empty message. A second 500 before any success resets the
                    // counter to 0 and reports code 5 with the text from statusCode500Series.
                    if (StatusCode==500){
                        if (reTryCount500 == 0) {
                            reTryCount500++;
                            callback.onFailureResponse("", 500);
                        }else {
                            reTryCount500 = 0;
                            callback.onFailureResponse(CommonMethods.getInstance().statusCode500Series(StatusCode), 5);
                        }
                    }else {
                        // 501, 502 and 503 are reported with their own status code every time,
                        // without counting.
                        callback.onFailureResponse(CommonMethods.getInstance().statusCode500Series(StatusCode), StatusCode);
                    }

                } else if (StatusCode == 401) {
                    // A first 401 reports 401 with no message; a second consecutive 401 resets the
                    // counter and reports code 2.
                    if (reattempt401==0) { 
                        reattempt401++;
                        callback.onFailureResponse("", 401);
                    }else {
                        reattempt401 = 0;
                        callback.onFailureResponse("", 2);
                    }
                }else if (StatusCode == 403) {

                    // A first 403 reports 403; a second consecutive one resets the counter and
                    // reports code 3 with the unauthorized-request text read from the current
                    // activity context.
                    if (reTryCount403==0) {
                        reTryCount403++;
                        callback.onFailureResponse("", 403);
                    }else {
                        reTryCount403 = 0;
                        callback.onFailureResponse(CTFSApplication.getInstance().getActivityContext().getString(R.string.unauthorized_request_message), 3);
                    }
                } else {
                    // Every other status, including 0, reports code 0 with an empty message.
                    callback.onFailureResponse("", 0);
                }
            }
        }) {

            @Override
            public Map<String, String> getHeaders() {
                return getHeader();
            }

            @Override
            public byte[] getBody() {
                try {
                    // The body is encoded as UTF-8 bytes; a null body sends no body, and an
                    // encoding failure reports code 0 to the callback before returning null.
                    return requestBody1 == null ? null : requestBody1.getBytes("utf-8");
                } catch (UnsupportedEncodingException uee) {
                    callback.onFailureResponse(uee.toString(), 0);
                    VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", requestBody, "utf-8");
                    return null;
                }
            }

            @Override
            public String getBodyContentType() {
                // Declares the JSON string from getRequestBody as UTF-8 JSON.
                return "application/json; charset=utf-8";
            }
        };

        // Attempt to add the request to RequestQueue. If it is a non-repeat
        // request, then it will be executed right away.
        CTFSApplication.getInstance().addToVolleyRequestQueue(jsObjRequest);

    }

    /**
     * Process the response to Get Message Center service response data
     *
     * @param raw raw json
     */
    final void processResponseData(String raw, VolleyCallback callback) {
        // Expects an object with rewardMessages and nonRewardMessages arrays and a
        // lastAccessDateTime string, and adds each array element to the wallet as a
        // MessageCenterRes. Example: two reward messages and an empty non-reward array add two
        // messages and store lastAccessDateTime as the next lastServerSyncTime. When both arrays
        // are empty, the sync time is left unchanged.
        JSONArray rewardMessages;
        JSONArray nonRewardMessages;
        try {
            JSONObject thisMessageObj = new JSONObject(raw);
            rewardMessages = thisMessageObj.getJSONArray("rewardMessages");
            for(int i =0 ; i< rewardMessages.length(); i++) {
                Object thisMessage = rewardMessages.get(i);
                MessageCenterRes messaeCenter = JsonUtils.fromJson(thisMessage.toString(), MessageCenterRes.class);
                WalletService.getExistingInstance().addMessageCenter(messaeCenter);
            }

            nonRewardMessages = thisMessageObj.getJSONArray("nonRewardMessages");
            for(int x = 0 ; x< nonRewardMessages.length(); x++) {
                Object thisMessage = nonRewardMessages.get(x);
                MessageCenterRes messaeCenter = JsonUtils.fromJson(thisMessage.toString(), MessageCenterRes.class);
                WalletService.getExistingInstance().addMessageCenter(messaeCenter);
            }

            if (rewardMessages.length() > 0 || nonRewardMessages.length() > 0)
                TriangleAppPreferences.getInstance().setLastServerSyncTime(thisMessageObj.getString("lastAccessDateTime"));

        } catch (Exception e) {
            // Any parse or storage error, including a missing key, is discarded. Messages added
            // before the error stay in the wallet, and the sync time is not advanced.
            e.toString();
        }

        // Success is reported with the raw text even when parsing failed above; rawCookies is
        // never reassigned in this class, so it is the empty string.
        callback.onSuccessResponse(raw, rawCookies);
    }

    /**
     * Returns the handset profile as JSON, or the fixed customer-care text if building it throws.
     */
    public String handsetProfile() {
        HandsetProfile handsetProfile = HandsetProfile.getHandsetProfile(CTFSApplication.getInstance());
        String handsetProfileJson = "Device not supported. Please contact customer care.";
        try {
            handsetProfileJson = handsetProfile.getHandsetProfileAsJson();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return handsetProfileJson;
    }

    /**
     * Only error code 38 has an effect: it calls BaseActivity.showSignInAndFinishAllActivity with
     * the current activity context. The return value is always the empty string.
     */
    public String ErrorStatus(int errorCode) {
        if (errorCode == 38){
            BaseActivity.showSignInAndFinishAllActivity(CTFSApplication.getInstance().getActivityContext());
        }

        return "";
    }
}
