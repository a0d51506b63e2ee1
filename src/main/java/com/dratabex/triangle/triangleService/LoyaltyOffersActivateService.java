/*
 * Activates loyalty offers by POSTing their codes as a form body to the offer-activation endpoint
 * on the application's Volley queue, and reports the result through a VolleyCallback. Errors are
 * sorted by HTTP status: a first 401, 403 or 500 is handed back with its own code for a retry and
 * a repeat is escalated. Other 5xx codes pass through unchanged. Anything else is read from the
 * body's errors array and mapped to a message by ErrorStatus. The class can also reload the offer
 * list, store it in preferences and broadcast how many offers still need activation.
 */
package com.dratabex.triangle.triangleService;

import android.content.Intent;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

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
import com.dratabex.triangle.crimsonEntity.triangleResponse.OfferListResponse;
import com.dratabex.triangle.triangleInterface.VolleyCallback;
import com.dratabex.triangle.triangleUtils.CommonMethods;
import com.dratabex.triangle.triangleUtils.TriangleAppPreferences;
import com.dratabex.triangle.utils.CIAMCommonHeader;
import com.dratabex.trianglelib.comms.HandsetProfile;
import com.dratabex.trianglelib.util.JsonUtils;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoyaltyOffersActivateService {

    /**
     * Static counters shared by every instance and cleared together on any success; each only ever
     * holds 0 or 1.
     */
    public static int reattempt401;
    public static int reTryCount403;
    public static int reTryCount500;

    /**
     * Handed to onSuccessResponse unchanged; nothing here sets it, so callers receive null.
     */
    String rawCookies = null;

    public HashMap<String, String> getHeader() {
        return CIAMCommonHeader.getDSSHeadersForActivateOffer();
    }

    public void getResponse(final Object ctcEncryptDecryptRequestLink, final String requestVal, final JSONObject requestBody, final VolleyCallback callback) {
        StringRequest request = new StringRequest(Request.Method.POST, WebServiceConstant.CommsConstants.OFFERS_URL_CTC_OFFER_ACTIVATE,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        reattempt401 = 0;
                        reTryCount500 = 0;
                        reTryCount403 = 0;
                        callback.onSuccessResponse(response, rawCookies);
                    }
                },

                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        error.printStackTrace();
                        NetworkResponse networkResponse = error.networkResponse;
                        int errStatus = 0;
                        // A response without data, or no response at all, leaves errStatus 0 and
                        // goes to the default branch.
                        if (networkResponse != null && networkResponse.data != null) {
                            errStatus = networkResponse.statusCode;
                        }
                        switch (errStatus) {
                            case 401:
                                // The first 401 returns code 401 with an empty message; the next
                                // one resets the counter and returns code 2, also with an empty
                                // message, after which the cycle starts again.
                                if (reattempt401 == 0) {
                                    reattempt401++;
                                    callback.onFailureResponse("", 401);
                                } else {
                                    reattempt401 = 0;
                                    callback.onFailureResponse("", 2);
                                }
                                break;
                            case 500:
                            case 501:
                            case 502:
                            case 503:
                                // The same first/repeat pattern for 500, with code 5 and the
                                // 500-series message on the repeat; 501 to 503 are reported at
                                // once with their own status.
                                if (errStatus == 500) {
                                    if (reTryCount500 == 0) {
                                        reTryCount500++;
                                        callback.onFailureResponse("", 500);
                                    } else {
                                        reTryCount500 = 0;
                                        callback.onFailureResponse(CommonMethods.getInstance().statusCode500Series(errStatus), 5);
                                    }
                                } else {
                                    callback.onFailureResponse(CommonMethods.getInstance().statusCode500Series(errStatus), errStatus);
                                }
                                break;
                            case 403:
                                // A first 403 is reported for a retry; a repeated one is reported as a general error.
                                if (reTryCount403 == 0) {
                                    reTryCount403++;
                                    callback.onFailureResponse("", 403);
                                } else {
                                    reTryCount403 = 0;
                                    callback.onFailureResponse(CTFSApplication.getInstance().getActivityContext().getString(2131755064), 3);
                                }
                                break;


                            default:
                                try {
                                    // The body must hold an errors array whose first entry is a
                                    // numeric code; for example {"errors":["109"]} gives 109 and
                                    // the invalid-offer-code message with code 109. With no
                                    // response, a missing array or a non-numeric entry, the catch
                                    // reports the exception text and whatever errStatus holds then
                                    // (the HTTP status, or 0).
                                    String responseBody = new String(error.networkResponse.data, HttpHeaderParser.parseCharset(error.networkResponse.headers));
                                    JSONObject jsonObject = new JSONObject(responseBody);
                                    JSONArray jsonArray = jsonObject.getJSONArray("errors");
                                    errStatus = Integer.parseInt(jsonArray.getString(0));
                                    // The value is discarded, and a missing key is allowed.
                                    jsonObject.optString("log-message");
                                    callback.onFailureResponse(ErrorStatus(errStatus), errStatus);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    callback.onFailureResponse(e.toString(), errStatus);
                                }
                                break;

                        }
                    }
                }
        ) {
            @Override
            public Map<String, String> getHeaders() {
                return getHeader();
            }

            // getBodyContentType is not overridden, so Volley's default form-urlencoded UTF-8
            // content type applies, which matches the offerCodes= body.
            @Override
            public byte[] getBody() {
                try {
                    return getBodyAsForm(requestVal).getBytes("utf-8");
                } catch (UnsupportedEncodingException uee) {
                    callback.onFailureResponse(uee.toString(), 0);
                    VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", requestVal, "utf-8");
                    return null;
                }
            }
        };
        // No retry policy or cache setting is applied, so Volley's defaults hold for this request.
        CTFSApplication.getInstance().addToVolleyRequestQueue(request);
    }

    /**
     * Fetches the offer list with null arguments; on success the raw JSON is saved to preferences
     * before the count is worked out and broadcast, while a failure does nothing, so the stored
     * list stays as it was and no count is sent.
     */
    public void getRetrieveLoyaltyOffer() {
        new LoyaltyOffersService().getResponse(null, null, null, new VolleyCallback() {
            public void onSuccessResponse(String jsonResponse, String Rawjson) {
                TriangleAppPreferences.getInstance().set_LOYALTY_OFFER_DETAILS(jsonResponse);
                updateOfferNotActivatedCount(jsonResponse);
            }

            public void onFailureResponse(String reason, int errCode) {

            }
        });
    }

    // code snippet to get offers available and not activated
    public void updateOfferNotActivatedCount(String offerResponse) {

        // Counts offers with offerActivated "N" and offerActivationRequired "Y". An offer that
        // fails to parse is skipped and the loop goes on. For example, a body with no
        // "offers" array broadcasts "0".
        int count = 0;
        try {
            JSONObject jsonObjects = new JSONObject(offerResponse);
            JSONArray jsonArray = jsonObjects.getJSONArray("offers");
            for (int i = 0; i < jsonArray.length(); i++) {

                try {
                    OfferListResponse list = JsonUtils.fromJson(jsonArray.get(i).toString(), OfferListResponse.class);

                    // The constants are on the left, so a null field just fails the test; for
                    // example, offers flagged N/Y, Y/Y and N/N give a count of 1.
                    if ("N".equals(list.getOfferActivated()) && "Y".equals(list.getOfferActivationRequired())) {
                        count++;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            // The outer exception is discarded, and the count reached so far still goes to
            // sendOffersCount below.
            e.toString();
        }

        // The count is sent as a string, e.g. 3 becomes "3".
        sendOffersCount(count + "");

    }

    /**
     * Sends a local broadcast with action offersCountAction and a string extra offersCount,
     * through LocalBroadcastManager for the current activity context, so only receivers registered
     * within this app get it.
     */
    private void sendOffersCount(String count) {
        Intent pushNotification = new Intent("offersCountAction");
        pushNotification.putExtra("offersCount", count);
        LocalBroadcastManager.getInstance(CTFSApplication.getInstance().getActivityContext()).sendBroadcast(pushNotification);
    }

    /**
     * Returns the device profile as JSON, or a fixed customer-care message when building the JSON
     * throws.
     */
    public String handsetProfile() {
        HandsetProfile profile = HandsetProfile.getHandsetProfile(CTFSApplication.getInstance());
        String deviceInfo = null;
        try {
            deviceInfo = profile.getHandsetProfileAsJson();
        } catch (Exception e) {
            deviceInfo = "Device not supported. Please contact customer care.";
            e.printStackTrace();
        }
        return deviceInfo;
    }

    /**
     * Appends requestVal as given, so ABC becomes offerCodes=ABC and null becomes offerCodes=null.
     */
    public String getBodyAsForm(String requestVal) {
        return "offerCodes=" + requestVal;
    }

    /**
     * Maps the first code from the body's errors array to a message: 105 to 113 each have their
     * own string, 38 returns an empty message, and any other code gets a general string, all
     * looked up through the current activity context.
     */
    public String ErrorStatus(int errorStatus) {
        String errorMessage = null;
        switch (errorStatus) {
            case 105:
                errorMessage = CTFSApplication.getInstance().getActivityContext().getString(R.string.err_offerException);
                break;
            case 106:
                errorMessage = CTFSApplication.getInstance().getActivityContext().getString(R.string.err_offerMaxRequestSizeExceeded);
                break;
            case 107:
                errorMessage = CTFSApplication.getInstance().getActivityContext().getString(R.string.err_invalidRequest);
                break;
            case 108:
                errorMessage = CTFSApplication.getInstance().getActivityContext().getString(R.string.err_invalidNonLoyaltyIdFormat);
                break;
            case 109:
                errorMessage = CTFSApplication.getInstance().getActivityContext().getString(R.string.err_invalidOfferCode);
                break;
            case 110:
                errorMessage = CTFSApplication.getInstance().getActivityContext().getString(R.string.err_invalidCtcIdFormat);
                break;
            case 111:
                errorMessage = CTFSApplication.getInstance().getActivityContext().getString(R.string.err_invalidCtcStoreIdFormat);
                break;
            case 112:
                errorMessage = CTFSApplication.getInstance().getActivityContext().getString(R.string.err_invalidChannelIdFormat);
                break;
            case 113:
                errorMessage = CTFSApplication.getInstance().getActivityContext().getString(R.string.err_invalidTransactionIdFormat);
                break;

            case 38:
                errorMessage = "";
                // Building the message for code 38 also sends the user to sign-in and finishes all
                // activities; the caller then receives an empty string.
                BaseActivity.showSignInAndFinishAllActivity(CTFSApplication.getInstance().getActivityContext());
                break;

            default:
                errorMessage = CTFSApplication.getInstance().getActivityContext().getString(2131755101);
                break;
        }
        return errorMessage;
    }

}
