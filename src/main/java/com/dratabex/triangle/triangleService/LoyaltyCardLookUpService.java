/*
 * Looks up a loyalty card by date of birth, last name, last four card digits and postal code. It
 * stores these in fields, builds a JSON body from them and queues a POST on the app-wide Volley
 * queue. The error listener uses ErrorStatus for messages and trackFireBaseEvent for analytics.
 * The three static counters hold repeat-failure state that the error listener sets and the success
 * listener clears.
 */
package com.dratabex.triangle.triangleService;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.toolbox.HttpHeaderParser;
import com.dratabex.triangle.CTFSApplication;
import com.dratabex.triangle.R;
import com.dratabex.triangle.triangleInterface.VolleyCallback;
import com.dratabex.triangle.triangleUtils.FirebaseAnalyticsUtil;
import com.dratabex.triangle.utils.CIAMCommonHeader;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class LoyaltyCardLookUpService {

    String rawCookies = null;
    private String postalCode;
    private String lastName;
    private String last4PAN;
    private String date;
    private String requestBody;
    /**
     * Static, so every instance and every lookup shares the same counts. They are set to 1 by a
     * first 401, 403 or 500, and back to 0 by a repeat or by any success.
     */
    public static int reTryCount403 = 0;
    public static int reTryCount500 = 0;
    public static int reattempt401 = 0;

    public HashMap<String, String> getHeader() {
        return CIAMCommonHeader.getDSSHeaders();
    }

    /**
     * Reads the fields, so getResponse must assign them first. A null value is dropped by
     * JSONObject.put, which leaves that key out of the body.
     */
    private String getRequestBody() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("dob", date);
            jsonObject.put("lastName", lastName);
            jsonObject.put("last4PAN", last4PAN);
            jsonObject.put("postalCode", postalCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        this.requestBody = jsonObject.toString();
        return jsonObject.toString();
    }

    public void getResponse(String date, String lastName, String last4Pan, String postalCode, VolleyCallback volleyCallback) {
        this.date = date;
        this.lastName = lastName;
        this.last4PAN = last4Pan;
        this.postalCode = postalCode;
        // The fields above must be set before this line, because getRequestBody builds the JSON
        // from them.
        this.requestBody = getRequestBody();
        String body = getRequestBody();

        LoyaltyCardLookUpRequest loyaltyCardLookUpRequest = new LoyaltyCardLookUpRequest(this,
                Request.Method.POST,
                WebServiceConstant.CommsConstants.LOYALTY_CARD_LOOKUP_SERVICE_URL,
                new LoyaltyCardLookUpSuccessListener(this,volleyCallback),
                new LoyaltyCardLookUpErrorListener(this,volleyCallback),
                body, volleyCallback);

        CTFSApplication.getInstance().addToVolleyRequestQueue(loyaltyCardLookUpRequest);
    }

    /**
     * Example: 40400 returns the card-not-found text. Every other code, including 0, returns the
     * two_factor_authentication_code_expire_code string, loaded through the current activity
     * context.
     */
    public String ErrorStatus(int errorCode) {
        String errorMsg;
        switch (errorCode) {
            case 40400:
                errorMsg = CTFSApplication.getInstance().getActivityContext().getString(R.string.pan_card_not_found);

                break;

            default:
                errorMsg = CTFSApplication.getInstance().getActivityContext().getString(R.string.two_factor_authentication_code_expire_code);
                break;
        }

        return errorMsg;
    }

    /**
     * Decodes the error body as JSON and logs it as a failed loyalty-card-lookup event. A null
     * response or a non-JSON body throws inside the try and is only printed, so callers continue
     * normally.
     */
    public void trackFireBaseEvent(NetworkResponse response) {
        try {
            String jsonString = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
            JSONObject jsonObject = new JSONObject(jsonString);
            FirebaseAnalyticsUtil.commonFireBaseEventOnFailureResponseApiResponse(jsonObject, FirebaseAnalyticsUtil.FIRE_BASE_ITEM_ID_CDS_API_LOYALTY_CARD_LOOKUP);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
