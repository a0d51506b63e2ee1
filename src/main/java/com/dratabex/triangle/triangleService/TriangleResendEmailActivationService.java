/*
 * Asks the server to resend an activation email for a uid, and maps failures to messages.
 * getResponse appends the uid to the resend URL and queues a bodiless POST. The request and both
 * listeners keep this instance for headers, the success hand-off, analytics and ErrorStatus. The
 * static counters are shared across instances; the error listener sets them, and a success clears
 * them.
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

public class TriangleResendEmailActivationService {

    /**
     * Each counter is 0 or 1 in the shown code, so each status gets one repeat before a final code
     * is returned.
     */
    public static int
            reTryCount403 = 0,
            reTryCount500 = 0,
            reattempt401 = 0;

    /**
     * Holds the latest uid; it is used only to build the URL.
     */
    private String UID;

    //Set cookies to null
    private String rawCookies = null;

    public HashMap<String, String> getHeader() {
        return CIAMCommonHeader.getHeaders();
    }

    public void getResponse(String uid, VolleyCallback callback) {

        this.UID = uid;
        // The uid is appended as given, with no separator or encoding added here.
        String urlForChangeEmail = WebServiceConstant.CommsConstants.RESEND_EMAIL_VERIFICATION_URL_CIAM + UID;

        TriangleResendEmailActivationRequest request = new TriangleResendEmailActivationRequest(this,
                Request.Method.POST, urlForChangeEmail,
                new TriangleResendEmailActivationResponseListener(this,callback),
                new TriangleResendEmailActivationErrorListener(this,callback));

        CTFSApplication.getInstance().addToVolleyRequestQueue(request);
    }

    /**
     * Called by the response listener after it resets the counters; rawCookies is never assigned
     * here, so null is passed.
     */
    final void processResponseData(String data, VolleyCallback callback){
        callback.onSuccessResponse(data, rawCookies);
    }

    /**
     * Code 0 reads a sub-code from js, and 404 maps to the expired-key message. Other codes use
     * the shared table, falling back to the activation-email error rather than the general
     * message.
     */
    public String ErrorStatus(int error, JSONObject js) {

        String errorMsg = "";
        switch (error) {

            case 0:
                try {
                    // The sub-code is the first entry of "errors". Errors knows only 0, so for
                    // example ["3"] yields an empty message.
                    JSONArray jsonArray = js.getJSONArray("errors");

                    errorMsg = Errors(Integer.parseInt(jsonArray.getString(0)));
                } catch (JSONException e) {
                    e.printStackTrace();
                    errorMsg = CTFSApplication.getInstance().getActivityContext().getString(R.string.unhandled_error_code_general_messgae);
                }
                break;

            case 404:
                errorMsg = CTFSApplication.getInstance().getActivityContext().getString(R.string.error_819_activation_key_expired);
                break;

            default:
                errorMsg = CommonMethods.getInstance().CIAMCDSCommonErrorStatus(error);
                if (errorMsg.length() <= 0) {
                    errorMsg = CTFSApplication.getInstance().getActivityContext().getString(R.string.error_4045_activation_email_error);

                }
                break;

        }

        return errorMsg;
    }

    /**
     * Returns the activation-email message for sub-code 0 and an empty string for every other
     * value.
     */
    public String Errors(int errors) {
        String err = "";

        switch (errors) {

            case 0:
                err = CTFSApplication.getInstance().getActivityContext().getString(R.string.error_4045_activation_email_error);
                break;
            default:

        }
        return err;

    }

    /**
     * Sends the failure body to analytics under the resend item id. Any exception, including a
     * null response, is only logged.
     */
    public void trackFireBaseEvent(NetworkResponse networkResponse) {

        try {

            String jsonString = new String(networkResponse.data, HttpHeaderParser.parseCharset(networkResponse.headers));
            JSONObject jsonObject = new JSONObject(jsonString);

            FirebaseAnalyticsUtil.commonFireBaseEventOnFailureResponseApiResponse(jsonObject, FirebaseAnalyticsUtil.FIRE_BASE_ITEM_ID_CDS_API_RESEND_VERIFICATION);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
