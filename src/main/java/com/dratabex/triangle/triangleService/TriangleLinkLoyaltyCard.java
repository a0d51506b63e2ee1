/*
 * Posts a loyalty-card link request through the application's Volley queue and turns failure
 * bodies into user-facing message strings. getResponse parses the caller's JSON text and builds a
 * request that takes its headers from getHeader. It passes this instance and the caller's callback
 * to a success listener and an error listener. The error listener calls back into
 * trackFireBaseEvent, getErrCode and ErrorStatus, and ErrorStatus uses Errors for sub-codes nested
 * in the body. The three static counters are shared by every instance: the error listener sets and
 * clears them to allow one repeat per status, and any success resets all three.
 */
package com.dratabex.triangle.triangleService;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.toolbox.HttpHeaderParser;
import com.dratabex.triangle.CTFSApplication;
import com.dratabex.triangle.R;
import com.dratabex.triangle.triangleInterface.VolleyCallback;
import com.dratabex.triangle.triangleUtils.CommonMethods;
import com.dratabex.triangle.triangleUtils.FirebaseAnalyticsUtil;
import com.dratabex.triangle.utils.CIAMCommonHeader;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TriangleLinkLoyaltyCard {
    /**
     * Static, so each count holds across every instance and request. The shown code keeps each at
     * 0 or 1: the first matching failure sets it to 1, and a second failure or any success sets it
     * back to 0.
     */
    public static int
            reTryCount403 = 0,
            reattempt401 = 0,
            reTryCount500 = 0;

    /**
     * Body of the latest request; it stays set between calls on the same instance.
     */
    JSONObject requestObject;

    /**
     * Never assigned here, so the success listener always passes null as the cookies argument.
     */
    String rawCookies = null;

    /**
     * Read by the request's getHeaders override each time Volley asks for headers.
     */
    public HashMap<String, String> getHeader() {
        return CIAMCommonHeader.getHeaders();
    }

    /**
     * cardNo must be a JSON object in text form, because it is parsed as one below.
     */
    public void getResponse(String cardNo, VolleyCallback callback) {

        // Invalid or missing JSON is only logged. requestObject then keeps its previous value,
        // which is null on a fresh instance, and the call links the card the session validated.
        try {
            requestObject = new JSONObject(cardNo);
        } catch (JSONException | NullPointerException e) {
            e.printStackTrace();
        }

        // Both listeners get this instance so they can reach the shared counters, rawCookies and
        // the error helpers.
        TriangleLinkLoyaltyCardRequest linkLoyaltyRequest = new TriangleLinkLoyaltyCardRequest(this, Request.Method.POST, WebServiceConstant.CommsConstants.URL_LINK_LOYALTY_CARD_API_CIAM, requestObject, new TriangleLinkLoyaltyCardResponseListener(this,callback), new TriangleLinkLoyaltyCardErrorListener(this,callback));

        // The request runs asynchronously, so getResponse returns before either listener fires.
        CTFSApplication.getInstance().addToVolleyRequestQueue(linkLoyaltyRequest);
    }

    /**
     * Maps an errCode taken from the error body to a message. Codes 7 and 30 read a nested
     * sub-code from js, and codes 38 to 84 map to fixed strings. Any other code goes to the shared
     * table, with the general message as the fallback.
     */
    public String ErrorStatus(int error, JSONObject js) {

        String errorMsg = "";
        switch (error) {

            case 7:
                try {

                    // For errCode 7 the first entry of the "errors" array holds the sub-code; for
                    // example, {"errors":["6"]} gives Errors(6).
                    JSONArray jsonArray = js.getJSONArray("errors");

                    errorMsg = Errors(Integer.parseInt(jsonArray.getString(0)));
                } catch (JSONException e) {
                    e.printStackTrace();
                    errorMsg = CTFSApplication.getInstance().getActivityContext().getString(R.string.unhandled_error_code_general_messgae);
                }
                break;


            case 30:
                try {

                    // For errCode 30 the sub-code is in data.errorCode. This catch takes every
                    // Exception, so a missing field or a non-number also gives the general
                    // message.
                    JSONObject object = js.getJSONObject("data");

                    errorMsg = Errors(Integer.parseInt(object.getString("errorCode")));

                } catch (Exception e) {
                    e.printStackTrace();
                    errorMsg = CTFSApplication.getInstance().getActivityContext().getString(R.string.unhandled_error_code_general_messgae);
                }
                break;



            case 38:
                errorMsg = CTFSApplication.getInstance().getActivityContext().getString(R.string.error_651_device_not_found);
                break;
            case 39:
                errorMsg = CTFSApplication.getInstance().getActivityContext().getString(R.string.error_652_account_not_found);
                break;
            case 41:
                errorMsg = CTFSApplication.getInstance().getActivityContext().getString(R.string.error_655_download_not_found);
                break;
            case 42:
                errorMsg = CTFSApplication.getInstance().getActivityContext().getString(R.string.error_656_request_not_found);
                break;
            case 43:
                errorMsg = CTFSApplication.getInstance().getActivityContext().getString(R.string.error_657_not_authorized);
                break;


            case 84:
                errorMsg = CTFSApplication.getInstance().getActivityContext().getString(R.string.error_664_decryption_failed);
                break;

            default:

                // An empty result means the shared table has no entry for this code, so the
                // general unhandled message is used instead.
                errorMsg = CommonMethods.getInstance().CIAMCDSCommonErrorStatus(error);
                if (errorMsg.length() <= 0) {

                    errorMsg = CTFSApplication.getInstance().getActivityContext().getString(R.string.unhandled_error_code_general_messgae);

                }
                break;
        }

        return errorMsg;
    }

    /**
     * Maps a nested sub-code to a message. Any value not listed, such as 5, gives the general
     * unhandled message, so the result is never empty.
     */
    public String Errors(int errors) {
        String err;

        switch (errors) {
            case 4:
                err = CTFSApplication.getInstance().getActivityContext().getString(R.string.error_622_related_accounts_limit_exceeded);
                break;
            case 6:
                err = CTFSApplication.getInstance().getActivityContext().getString(R.string.error_640_cannot_be_verified_or_already_in_use);
                break;
            case 7:
                err = CTFSApplication.getInstance().getActivityContext().getString(R.string.error_641_format_not_correct);
                break;
            case 9:
                err = CTFSApplication.getInstance().getActivityContext().getString(R.string.error_643_is_required);
                break;
            case 10:
                err = CTFSApplication.getInstance().getActivityContext().getString(R.string.error_645_invalid);
                break;
            case 11:
                err = CTFSApplication.getInstance().getActivityContext().getString(R.string.error_646_already_in_use);
                break;
            case 12:
                err = CTFSApplication.getInstance().getActivityContext().getString(R.string.error_647_invalid_category);
                break;
            case 13:
                err = CTFSApplication.getInstance().getActivityContext().getString(R.string.error_648_invalid_store);
                break;

            case 100:
                err = CTFSApplication.getInstance().getActivityContext().getString(R.string.error_700_invalid_account);
                break;

            case 2103:
                err = CTFSApplication.getInstance().getActivityContext().getString(R.string.error_2103_already_linked);
                break;

            default:
                err = CTFSApplication.getInstance().getActivityContext().getString(R.string.unhandled_error_code_general_messgae);
                break;
        }
        return err;

    }

    /**
     * This method accepts NetworkResponse as response and parses the errCode from JSON object.
     * @param networkResponse
     * @return Integer - errCode.
     */
    public int getErrCode(NetworkResponse networkResponse){

        // Integer errCode would be parsed from JSON, keep default value as big enough.
        int errCode = 7777;

        // Any failure leaves 7777: a null response, an unparsable body, or a missing or
        // non-numeric errCode. The error listener compares the result with 8, so such bodies never
        // match its 400 case.
        try {

            // parseCharset takes the charset from the Content-Type header and falls back to
            // Volley's default when none is given.
            String jsonString = new String(networkResponse.data, HttpHeaderParser.parseCharset(networkResponse.headers));

            // Convert errorResponseString to json object.
            JSONObject errorResponseJsonObj = new JSONObject(jsonString);

            // Parse errCode from JSON Object and return it.
            errCode = Integer.parseInt(errorResponseJsonObj.getString("errCode"));

        } catch (Exception e) {
            e.printStackTrace();
        }

        return errCode;
    }


    /**
     * Sends the failure body to analytics under the link-loyalty item id. Any exception, including
     * a null response when no reply arrived, is only logged, so error handling carries on.
     */
    public void trackFireBaseEvent(NetworkResponse networkResponse) {

        try {

            String jsonString = new String(networkResponse.data, HttpHeaderParser.parseCharset(networkResponse.headers));
            JSONObject errorResponseJsonObj = new JSONObject(jsonString);

            FirebaseAnalyticsUtil.commonFireBaseEventOnFailureResponseApiResponse(errorResponseJsonObj, FirebaseAnalyticsUtil.FIRE_BASE_ITEM_ID_CDS_API_LINK_LOYALTY);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
