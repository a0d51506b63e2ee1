/*
 * Sends the user's response to an offer to a fixed update-offer path through MAS and reports the
 * outcome to a VolleyCallback. invokeAccountService posts the body from getRequestBody, with the
 * fingerprint from handsetProfile and the stored locale as headers. Unlike the retrieve calls it
 * sets no iv-user header, so the offer is identified only by the body's transient reference.
 * Callbacks run on the main looper, and onError maps failures to a message and HTTP status, with 0
 * when there is no server response.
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

public class MASUpdateOfferService {

    public void invokeAccountService(String transientReference, String offerResponse, final VolleyCallback accountServiceCallback){

        // The path is fixed in the code rather than read from configuration, and it is used as an
        // unencoded relative path with no scheme or host set.
        String mStrUri="mobile/v1/offers/updateOffer";

        Uri.Builder mBuilderUri=null;
        mBuilderUri=new Uri.Builder();

        mBuilderUri.encodedPath(mStrUri);

        MAS.invoke(new MASRequest.MASRequestBuilder(mBuilderUri.build())
                .post(MASRequestBody.jsonBody(getRequestBody(transientReference, offerResponse)))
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

                // The reply body is forwarded unparsed; the second argument is always empty.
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

                // Only a message containing that marker is passed through as is; any other error,
                // including one with a null message, becomes the generic something_wrong text.
                if(e.getLocalizedMessage() != null && e.getLocalizedMessage().contains("0001loyalty-885")){
                    accountServiceCallback.onFailureResponse(e.getLocalizedMessage(), responseCode);
                }else{
                    accountServiceCallback.onFailureResponse(CTFSApplication.getInstance().getActivityContext().getString(R.string.something_wrong), responseCode);
                }


            }
        });


    }

    /**
     * Builds {"transientReference", "offerType", "offerResponse"}, with offerType always "CLI".
     * org.json removes a key put with a null value, so a null argument drops that field instead of
     * sending null.
     */
    public  JSONObject getRequestBody(String transientReference, String offerResponse){

        JSONObject reqBodyObj = new JSONObject();

        try {

            reqBodyObj.put("transientReference", transientReference);
            reqBodyObj.put("offerType", "CLI");
            reqBodyObj.put("offerResponse", offerResponse);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The object is returned even if a put threw, so it may hold only the fields added before
        // the failure.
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
            // deviceFingerPrint header, so the request is still sent.
            return "Device not supported. Please contact customer care.";
        }
        return hspJsonString;
    }
}
