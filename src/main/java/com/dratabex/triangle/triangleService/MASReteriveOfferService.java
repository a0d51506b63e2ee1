/*
 * Posts a transient reference to the retrieve-offers endpoint through MAS and reports the outcome
 * to a VolleyCallback. invokeAccountService reads the path from the application's bank end points,
 * builds the body with getRequestBody and the fingerprint header with handsetProfile, then hands
 * the request to MAS.invoke. The anonymous MASCallback is bound to the main looper, so the caller
 * hears back on the UI thread. Failures reach the caller as a message and an HTTP status, with 0
 * when the error carries no server response.
 */
package com.dratabex.triangle.triangleService;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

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

public class MASReteriveOfferService {

    public void invokeAccountService(String transientReference, final String deviceId, final VolleyCallback accountServiceCallback){

        String mStrUri=CTFSApplication.getEndPointsInstance().getBankEndPoint().getRetrieveOffers();

        Uri.Builder mBuilderUri=null;
        mBuilderUri=new Uri.Builder();

        // encodedPath takes the configured string without percent-encoding it, and no scheme or
        // authority is set on the builder, so the URI is just the relative path.
        mBuilderUri.encodedPath(mStrUri);

        // The deviceId argument is sent as iv-user, the locale comes from AppPreference, and the
        // fingerprint from handsetProfile; invoke returns at once and the result arrives later
        // through the callback below.
        MAS.invoke(new MASRequest.MASRequestBuilder(mBuilderUri.build())
                .post(MASRequestBody.jsonBody(getRequestBody(transientReference)))
                .header("iv-user", deviceId)
                .header("deviceFingerPrint", handsetProfile())
                .header("locale", AppPreference.getInstance().getLocale())
                .header("Content-Type","application/json")
                .header("ctc-app-name", "triangle/mobile")

                .header("ctc-app-version", "1.0.0")
                .header("ctc-api-version", "v1")
                .build(), new MASCallback<MASResponse<JSONObject>>() {

            @Override
            public Handler getHandler() {
                // A Handler on the main looper makes MAS deliver onSuccess and onError on the UI
                // thread, where the caller's callback may touch views.
                return new Handler(Looper.getMainLooper());
            }

            @Override
            public void onSuccess(MASResponse<JSONObject> response) {

                Log.v("","invokeAccountService ->"+response.getBody().getContent().toString());

                // The whole JSON body is forwarded as a string; the second argument is always
                // empty here.
                accountServiceCallback.onSuccessResponse(response.getBody().getContent().toString(),"");
            }

            @Override
            public void onError(Throwable e) {

                // Stays 0 unless the cause is a TargetApiException, the only case that carries the
                // server's HTTP response.
                int responseCode = 0;

                if(e.getCause() instanceof TargetApiException) {
                    TargetApiException exception = (TargetApiException) e.getCause();
                    exception.getResponse().getResponseMessage();
                    exception.getResponse().getBody();
                    responseCode = exception.getResponse().getResponseCode();
                }

                // Only a message containing that marker is passed through as is; any other error,
                // including one with a null message, becomes the generic something_wrong text.
                // Example: a failed call with status 500 and another message yields
                // (something_wrong text, 500).
                if(e.getLocalizedMessage() != null && e.getLocalizedMessage().contains("0001loyalty-885")){
                    accountServiceCallback.onFailureResponse(e.getLocalizedMessage(), responseCode);
                }else{
                    accountServiceCallback.onFailureResponse(CTFSApplication.getInstance().getActivityContext().getString(R.string.something_wrong), responseCode);
                }


            }
        });


    }

    /**
     * Builds {"transientReference": value}; org.json removes a key put with a null value, so a
     * null reference yields an empty object.
     */
    public JSONObject getRequestBody(String transientReference){

        JSONObject reqBodyObj = new JSONObject();

        try {

            reqBodyObj.put("transientReference", transientReference);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return reqBodyObj;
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
            // If the profile cannot be serialized, this fixed text goes out as the
            // deviceFingerPrint header, so the request is still sent rather than failing here.
            return "Device not supported. Please contact customer care.";
        }
        return hspJsonString;
    }

}
