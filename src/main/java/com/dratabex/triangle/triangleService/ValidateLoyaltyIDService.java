/*
 * Posts a loyalty ID validation request through the application's shared Volley queue and turns
 * the outcome into a callback: the raw body on success, or a message and a code on failure.
 * getResponse builds the request, and its error listener reads the HTTP status and, for other
 * statuses, the JSON body's errCode, then uses ErrorStatus and Errors to pick a localized string.
 * The three static retry counters are shared by every instance and reset by any success, so a
 * repeated 500, 401 or 403 is escalated to code 5, 2 or 3. mContext is only set by getResponse, so
 * getResponse must run before ErrorStatus or Errors are used on their own.
 */
package com.dratabex.triangle.triangleService;

import android.content.Context;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.StringRequest;
import com.dratabex.triangle.CTFSApplication;
import com.dratabex.triangle.R;
import com.dratabex.triangle.triangleInterface.VolleyCallback;
import com.dratabex.triangle.triangleUtils.CommonMethods;
import com.dratabex.triangle.triangleUtils.FirebaseAnalyticsUtil;
import com.dratabex.triangle.utils.CIAMCommonHeader;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ValidateLoyaltyIDService {


    // The first 500/403/401 is reported with its own status code so the caller can retry once.
    public static int reTryCount500 =0,reTryCount403 = 0,reattempt401 = 0;
    /**
     * Assigned on each getResponse call; the default path of ErrorStatus and codes 6 and 14 in
     * Errors read strings through it.
     */
    private Context mContext;
    /**
     * Built by CIAMCommonHeader on each call; the request's getHeaders override delegates here.
     */
    public HashMap<String, String> getHeader() {
        return CIAMCommonHeader.getHeaders();
    }

    /**
     * Handed to the callback with each successful body; this class does not assign it, so the
     * value passed is null.
     */
    String rawCookies = null;


    /**
     * Returns as soon as the request is queued; results arrive later through callback from the
     * listeners defined below.
     */
    public void getResponse(Context context,final String requestBody,final JSONObject jsonObject, final VolleyCallback callback) {
        mContext = context;
        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                WebServiceConstant.CommsConstants.SIGN_UP_URL_LOYALTY_ID_CIAM,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        // A success clears all three counters, so the next failure of any kind
                        // starts again at its first attempt.
                        reTryCount500 = 0;
                        reTryCount403 = 0;
                        reattempt401 = 0;
                        callback.onSuccessResponse(response,rawCookies);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                        error.printStackTrace();

                        // Stays 0 when the error carries no response or no body, as with a Volley
                        // timeout, which sends the flow to the last else branch.
                        int errorcode = 0;
                        final NetworkResponse networkResponse = error.networkResponse;

                        if (networkResponse != null && networkResponse.data != null) {

                            errorcode = networkResponse.statusCode;
                        }

                        // Runs before any branching; a missing response or a non-JSON body is
                        // caught inside trackFireBaseEvent.
                        trackFireBaseEvent(networkResponse);

                        // 501, 502 and 503 go straight to the default case with their own status
                        // and the 500-series message; only 500 gets the one-retry handling.
                        if (errorcode == 500 || errorcode == 501 || errorcode == 502 || errorcode == 503) {

                            switch (errorcode) {
                                case 500:
                                    if (reTryCount500 == 0) {
                                        reTryCount500++;
                                        callback.onFailureResponse("",errorcode);
                                        break;
                                    } else {
                                        reTryCount500 = 0;
                                        String text = CommonMethods.getInstance().statusCode500Series(errorcode);
                                        // Second consecutive 500: counter 1 is reset to 0 and the
                                        // message is sent with code 5 instead of 500.
                                        callback.onFailureResponse(text, 5);
                                        break;
                                    }
                                default:
                                    String text = CommonMethods.getInstance().statusCode500Series(errorcode);
                                    callback.onFailureResponse(text,errorcode);
                                    break;

                            }
                        } else if (errorcode == 400 && getErrCode(networkResponse) == 8) {
                                callback.onFailureResponse("",errorcode);
                        } else if(errorcode == 401) {
                            if(reattempt401==0) {
                                reattempt401++;
                                callback.onFailureResponse("", errorcode);
                            }else{
                                reattempt401 = 0;
                                // Second consecutive 401 is reported as code 2 with an empty
                                // message.
                                callback.onFailureResponse("", 2);
                            }
                        }else if(errorcode == 403){

                            if (reTryCount403 == 0) {
                                reTryCount403++;
                                callback.onFailureResponse("",errorcode);
                            }else{
                                reTryCount403 = 0;
                                // Second consecutive 403 is reported as code 3 with a connection
                                // message from the activity context.
                                String text = CTFSApplication.getInstance().getActivityContext().getString(R.string.connect_to_canadian_tire_network);
                                callback.onFailureResponse(text, 3);
                            }
                        } else {

                            // Reached for any other status and for errors without a response; in
                            // that case networkResponse is null and the NullPointerException
                            // branch reports code 0.
                            try {
                                final String res = new String(networkResponse.data,
                                        HttpHeaderParser.parseCharset(networkResponse.headers));
                                JSONObject jsonObject = new JSONObject(res);
                                // errCode is read as a string and parsed, replacing the HTTP
                                // status; for example a 404 whose body errCode is "30" leads to
                                // ErrorStatus(30, body) and code 30.
                                errorcode = Integer.parseInt(jsonObject.getString("errCode"));
                                String text = ErrorStatus(errorcode,jsonObject);
                                callback.onFailureResponse(text, errorcode);

                            }catch (NullPointerException | JSONException e){

                                String text = ErrorStatus(errorcode,null);
                                callback.onFailureResponse(text, 0);
                            }

                            catch (Exception e1) {
                                e1.printStackTrace();
                                String text =  ErrorStatus(errorcode,null);
                                callback.onFailureResponse(text, errorcode);
                            }

                        }


                    }
                }
        ) {
            @Override
            public Map<String, String> getHeaders() {
                return getHeader();
            }


            @Override
            protected Response<String> parseNetworkResponse(NetworkResponse response) {

                // Defers to StringRequest, which decodes the body using the charset named in the
                // response headers.
                return super.parseNetworkResponse(response);
            }

            @Override
            public byte[] getBody() {
                try {
                    // A null body sends no bytes; otherwise the text is encoded as UTF-8 to match
                    // getBodyContentType, and an encoding failure is reported to the caller as
                    // code 0 before null is returned.
                    return requestBody == null ? null : requestBody.getBytes("utf-8");
                } catch (UnsupportedEncodingException uee) {
                    callback.onFailureResponse(uee.toString(),0);
                    VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", requestBody, "utf-8");
                    return null;
                }
            }

            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }


        };
        // The listeners above run only after the shared queue completes this request.
        CTFSApplication.getInstance().addToVolleyRequestQueue(stringRequest);
    }

    /**
     * Code 30 reads data.errorCode and code 7 reads the first entry of the errors array, each then
     * mapped by Errors; a missing field or non-numeric value gives the default message. Other
     * codes go to CIAMCDSCommonErrorStatus, and an empty result there also falls back to the
     * default message.
     */
    public String ErrorStatus(int errorCode, JSONObject jsonObject){

        String errorMsg;
        switch (errorCode) {
            case 30:
                try {
                    String errorCodeIs = jsonObject.getJSONObject("data").getString("errorCode");

                    // A non-numeric data.errorCode falls back to the default message.
                    errorCodeIs = Errors(Integer.parseInt(errorCodeIs));
                    errorMsg = errorCodeIs;
                } catch (JSONException | NumberFormatException e) {
                    e.printStackTrace();

                    errorMsg = CTFSApplication.getInstance().getActivityContext().getString(R.string.error_message_default);

                }

                break;
            case 7:

                try {
                    JSONArray jsonArray = jsonObject.getJSONArray("errors");
                    String errorCodeIs = jsonArray.getString(0);
                    errorCodeIs = Errors(Integer.parseInt(errorCodeIs));
                    errorMsg = errorCodeIs;

                } catch (JSONException | NumberFormatException e) {
                    e.printStackTrace();
                    errorMsg = CTFSApplication.getInstance().getActivityContext().getString(R.string.error_message_default);
                }

            break;

            default:

                errorMsg = CommonMethods.getInstance().CIAMCDSCommonErrorStatus(errorCode);

                if (errorMsg.length() <= 0) {

                    errorMsg = mContext.getString(R.string.error_message_default);

                }


        }
        return errorMsg;
    }


    /**
     * Only 6, 14 and 100 have their own strings; any other code, such as 7, gives the default
     * message. Codes 6 and 14 read through mContext, the rest through the application's activity
     * context.
     */
    public String Errors(int errorCode) {
        String errorMsg;
        switch (errorCode) {
            case 6:

                errorMsg = mContext.getString(R.string.sales_receipt_error_message);

                break;
            case 14:

                errorMsg = mContext.getString(R.string.fetch_registered_with);

                break;
            case 100:

                errorMsg = CTFSApplication.getInstance().getActivityContext().getString(R.string.account_already_active);

                break;

            default:

                errorMsg = CTFSApplication.getInstance().getActivityContext().getString(R.string.error_message_default);

        }
        return errorMsg;
    }

    public int getErrCode(NetworkResponse response) {

        // Returned unchanged when the body is missing, is not JSON, lacks errCode or holds a
        // non-numeric one, since every exception is caught below.
        int errCode = 7777;
        try {
            final String resError = new String(response.data,
                    HttpHeaderParser.parseCharset(response.headers));
            JSONObject jsonObject = new JSONObject(resError);
            errCode = Integer.parseInt(jsonObject.getString("errCode"));


        } catch (Exception e) {
            e.printStackTrace();
        }

        return errCode;
    }

    /**
     * Any failure, including a null response from a network-level error, is caught and printed, so
     * this call does not interrupt the error handling that follows it.
     */
    public void trackFireBaseEvent(NetworkResponse response){

        try {

            final String resError = new String(response.data,
                    HttpHeaderParser.parseCharset(response.headers));

            FirebaseAnalyticsUtil.commonFireBaseEventOnFailureResponseApiResponse(new JSONObject(resError),FirebaseAnalyticsUtil.FIRE_BASE_ITEM_ID_CDS_API_VALIDATE_LOYALTY_ID);


        } catch (Exception e) {
            e.printStackTrace();
        }



    }
}
