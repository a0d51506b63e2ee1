/*
 * Fetches the user's profile through MAS and, on success, copies the profile and its registered
 * cards into local storage before telling the caller. invokeReteriveProfile posts the caller's
 * body to a fixed path, sending the transient reference as iv-user. onSuccess runs
 * processResponseData on the main thread and reports success only if it returns true.
 * processResponseData parses the body into ReteriveProfileServiceResponse, then inserts or updates
 * the profile and each card through the existing WalletService instance, choosing insert or update
 * by whether a record already exists for the username. onError maps failures to a message and HTTP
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
import com.dratabex.triangle.crimsonEntity.triangleResponse.ReteriveProfileServiceResponse;
import com.dratabex.triangle.crimsonEntity.triangleResponse.TriangleCardServiceResponse;
import com.dratabex.triangle.triangleInterface.VolleyCallback;
import com.dratabex.trianglelib.WalletService;
import com.dratabex.trianglelib.comms.HandsetProfile;
import com.dratabex.trianglelib.db.AppPreference;
import com.dratabex.trianglelib.db.table.CrimsonCardsInfo;
import com.dratabex.trianglelib.db.table.UserProfilesInfo;
import com.dratabex.trianglelib.util.JsonUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MASReteriveProfileService {

    public void invokeReteriveProfile(String transientReference, JSONObject bodyData, final VolleyCallback accountServiceCallback){

        String mStrUri = WebServiceConstant.CommsConstants.MAS_URL_RETRIEVE_PROFILE;

        Uri.Builder mBuilderUri = null;
        mBuilderUri = new Uri.Builder();
        // The constant is used as an unencoded relative path; no scheme or host is set on the
        // builder.
        mBuilderUri.encodedPath(mStrUri);

        // bodyData is posted as given, and the transientReference argument becomes the iv-user
        // header.
        MAS.invoke(new MASRequest.MASRequestBuilder(mBuilderUri.build())
                .post(MASRequestBody.jsonBody(bodyData))
                .header("iv-user", transientReference)
                .header("deviceFingerPrint", handsetProfile())
                .header("locale", AppPreference.getInstance().getLocale())
                .header("Content-Type","application/json")
                .header("ctc-app-name", "triangle/mobile")

                .header("ctc-app-version", "1.0.0")
            .header("ctc-api-version", "v1")
            .build(), new MASCallback<MASResponse<JSONObject>>() {

                @Override
                public Handler getHandler() {
                    // Main-looper delivery means processResponseData, and with it every storage
                    // write, runs on the UI thread.
                    return new Handler(Looper.getMainLooper());
                }

                @Override
                public void onSuccess(MASResponse<JSONObject> response) {

                    // The caller is told of success only after the profile and all cards have been
                    // stored; the same JSON text is then forwarded unchanged.
                    if (processResponseData(response.getBody().getContent().toString())) {

                        accountServiceCallback.onSuccessResponse(response.getBody().getContent().toString(), "");
                    } else {

                        // A storage failure reaches the caller as a failure with code 0 and a
                        // message looked up by numeric resource id from the activity context.
                        accountServiceCallback.onFailureResponse(CTFSApplication.getInstance().getActivityContext().getString(2131755015), 0);
                    }
                }

                @Override
                public void onError(Throwable e) {

                    // Stays 0 unless the cause is a TargetApiException, the only case that carries
                    // the server's HTTP response.
                    int responseCode = 0;

                    if (e.getCause() instanceof TargetApiException) {
                        TargetApiException exception = (TargetApiException) e.getCause();
                        exception.getResponse().getResponseMessage();
                        exception.getResponse().getBody();
                        responseCode = exception.getResponse().getResponseCode();
                    }


                    // Only a message containing that marker is passed through as is; every other
                    // error, including one with a null message, becomes the generic
                    // something_wrong text.
                    if (e.getLocalizedMessage() != null && e.getLocalizedMessage().contains("0001loyalty-885")) {
                        accountServiceCallback.onFailureResponse(e.getLocalizedMessage(), responseCode);
                    } else {
                        accountServiceCallback.onFailureResponse(CTFSApplication.getInstance().getActivityContext().getString(R.string.something_wrong), responseCode);
                    }


                }
            });
    }

    /**
     * Returns true when the profile and every card were written, false when reading the card list
     * or writing a card throws; the profile write itself sits outside the try, so an exception
     * there propagates to the caller.
     */
    final boolean processResponseData(String strResponse) {

        ReteriveProfileServiceResponse rpsr = JsonUtils.fromJson(strResponse, ReteriveProfileServiceResponse.class);
        UserProfilesInfo profileData = new UserProfilesInfo();
        String userId = rpsr.getUsername();
        profileData.username = userId;
        profileData.commonName = rpsr.getCommonName();
        profileData.emailAddress = rpsr.getEmailAddress();
        profileData.emailAddressMaintenanceDate =rpsr.getEmailAddressMaintenanceDate();
        profileData.isTermsConditionsAccepted = rpsr.getIsTermsConditionsAccepted();
        profileData.termsConditionsVersion = rpsr.getTermsConditionsVersion();
        profileData.profileState = rpsr.getProfileState();
        profileData.profileType = rpsr.getType();

        // The count is taken once, before anything is written, and reused for every card. With 0
        // the profile and all cards are inserted; with, say, 1 the profile and all cards are
        // updated instead.
        int count  = WalletService.getExistingInstance().getRecordCount(userId);
        if(count == 0) {
            WalletService.getExistingInstance().insertUserProfileInfo(profileData);
        } else{
            WalletService.getExistingInstance().updateUserProfileInfo(profileData);
        }


        try {

            // A null card list makes size() throw inside the try, so the method returns false even
            // though the profile was already stored.
            List<TriangleCardServiceResponse> items = rpsr.getRegisteredCards();
            int i =0;
            while (i < items.size()) {
                CrimsonCardsInfo cardData = new CrimsonCardsInfo();
                cardData.userId_ = rpsr.getUsername();
                cardData.cardState = items.get(i).getState();
                cardData.accountRelationship = items.get(i).getAccountRelationship();
                cardData.accessConsent = items.get(i).getAccessConsent();
                cardData.maskedCardNbr = items.get(i).getMaskedCardNbr();
                cardData.productCode = items.get(i).getProductCode();
                cardData.transientReference =items.get(i).getTransientReference();
                cardData.isDefault =items.get(i).getIsDefault();
                cardData.cardType = items.get(i).getCardType();
                // A null loyalty number leaves the field at whatever CrimsonCardsInfo holds by
                // default.
                if(items.get(i).getLoyaltyNumber() != null) {
                    cardData.loyaltyNumber = items.get(i).getLoyaltyNumber();
                }

                if(count == 0) {
                    WalletService.getExistingInstance().insertCrimsonCardsInfo(cardData);
                } else {
                    WalletService.getExistingInstance().updateCrimsonCardsInfo(cardData);
                }
                i++;
            }
        }  catch (Exception e){
            // Writes are not rolled back: if the third of five cards throws, the first two stay
            // stored and the method returns false.
            e.printStackTrace();
            return false;
        }
        return true;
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
