/*
 * Requests a card's transactions through MAS and forwards the raw JSON reply to a VolleyCallback.
 * invokeTransactionsService builds the body from transientReference, category and statementDate
 * with getRequestBody, sends the loyalty number as the iv-user header and adds the handsetProfile
 * fingerprint. Callbacks run on the main looper. onError turns failures into a message and an HTTP
 * status, with 0 when no server response is attached.
 */
package com.dratabex.triangle.triangleService;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.ca.mas.core.error.TargetApiException;
import com.ca.mas.foundation.MAS;
import com.ca.mas.foundation.MASCallback;
import com.ca.mas.foundation.MASRequest;
import com.ca.mas.foundation.MASRequestBody;
import com.ca.mas.foundation.MASResponse;
import com.dratabex.triangle.CTFSApplication;
import com.dratabex.triangle.R;
import com.dratabex.triangle.triangleInterface.VolleyCallback;
import com.dratabex.trianglelib.comms.HandsetProfile;
import com.dratabex.trianglelib.db.AppPreference;

import org.json.JSONException;
import org.json.JSONObject;

public class MASRetrieveTransactionsService {

    /**
     * The loyaltyNumber argument becomes the iv-user header; transientReference, category and
     * statementDate go into the body.
     */
    public void invokeTransactionsService(Object transactionsServiceRequest, String transientReference, String category, String statementDate, String loyaltyNumber, final VolleyCallback accountServiceCallback){

        String mStrUri= WebServiceConstant.CommsConstants.MAS_URL_RETRIEVE_TRANSACTION;

        Uri.Builder mBuilderUri=null;
        mBuilderUri=new Uri.Builder();

        // The constant is used as an unencoded relative path; no scheme or host is set on the
        // builder.
        mBuilderUri.encodedPath(mStrUri);

        MAS.invoke(new MASRequest.MASRequestBuilder(mBuilderUri.build())
                .post(MASRequestBody.jsonBody(getRequestBody(transientReference, category, statementDate)))
                .header("iv-user", loyaltyNumber)
                .header("deviceFingerPrint", handsetProfile())
                .header("locale", AppPreference.getInstance().getLocale())
                .header("Content-Type","application/json")
                .header("ctc-app-name", "triangle/mobile")

                .header("ctc-app-version", "1.0.0")
                .header("ctc-api-version", "v1")
                .build(), new MASCallback<MASResponse<JSONObject>>() {

            @Override
            public Handler getHandler() {
                // Main-looper delivery means the caller's callback runs on the UI thread.
                return new Handler(Looper.getMainLooper());
            }

            @Override
            public void onSuccess(MASResponse<JSONObject> response) {

                // No parsing happens here; the caller receives the body as a string and the second
                // argument is always empty.
                accountServiceCallback.onSuccessResponse(response.getBody().getContent().toString(),"");
            }

            @Override
            public void onError(Throwable e) {

                // Stays 0 unless the cause is a TargetApiException, the only case carrying the
                // server's HTTP status.
                int responseCode = 0;

                if(e.getCause() instanceof TargetApiException) {
                    TargetApiException exception = (TargetApiException) e.getCause();
                    exception.getResponse().getResponseMessage();
                    exception.getResponse().getBody();
                    responseCode = exception.getResponse().getResponseCode();
                }

                // Only a message containing that marker is passed through as is; any other error
                // becomes the generic something_wrong text.
                if(e.getLocalizedMessage() != null && e.getLocalizedMessage().contains("0001loyalty-885")){
                    accountServiceCallback.onFailureResponse(e.getLocalizedMessage(), responseCode);
                }else{
                    accountServiceCallback.onFailureResponse(CTFSApplication.getInstance().getActivityContext().getString(R.string.something_wrong), responseCode);
                }


            }
        });


    }

    /**
     * Leaves absent fields out of the body: transientReference and category are added only when
     * non-null, and statementDate only when non-null and non-empty. Example: ("T1", null, "")
     * gives {"transientReference":"T1"}.
     */
    public JSONObject getRequestBody(String transientReference, String category, String statementDate){

        JSONObject jsonTransaction = new JSONObject();

        try {
            if(transientReference != null) {
                jsonTransaction.put("transientReference", transientReference);
            }

            if(category != null) {
                jsonTransaction.put("category", category);
            }

            if(statementDate != null && statementDate.length() > 0){
                jsonTransaction.put("statementDate", statementDate);
            }

            return jsonTransaction;

        } catch (JSONException e) {
            e.printStackTrace();
            // If put throws, the fields added before the failure are still returned, so the
            // request goes out with a partial body.
            return jsonTransaction;
        }

    }


    /**
     * The method use for get HandsetProfile Fingerprint data in JSON string.
     */

    public String handsetProfile() {

        HandsetProfile hsp = HandsetProfile.getHandsetProfile(CTFSApplication.getInstance());
        String hspJsonString = null;

        try {
            hspJsonString = hsp.getHandsetProfileAsJson();
        } catch (Exception e) {

            e.printStackTrace();
            // If the profile cannot be serialized, this fixed text is sent as the
            // deviceFingerPrint header in its place.
            return "Device not supported. Please contact customer care.";
        }
        return hspJsonString;
    }
}
