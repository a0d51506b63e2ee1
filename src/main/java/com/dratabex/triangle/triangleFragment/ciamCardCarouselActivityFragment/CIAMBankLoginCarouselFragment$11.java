/*
 * Counts the retrieve-account replies for the registered cards and acts once all of them have
 * arrived. It stores bank as the last login type, closes the progress dialog, and routes the user
 * to one of three targets: fingerprint enrollment, a Gigya session built from the current MAS
 * access token, or the SITBO screen after analytics events. Two things decide the route: the Touch
 * ID status and enrollment flags, and the loyalty flag set by the retrieve-profile callback.
 */
package com.dratabex.triangle.triangleFragment.ciamCardCarouselActivityFragment;

import com.ca.mas.foundation.MASUser;
import com.dratabex.triangle.triangleInterface.VolleyCallback;
import com.dratabex.triangle.triangleUtils.CommonMethods;
import com.dratabex.triangle.triangleUtils.TriangleAppPreferences;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the retrieve account response for each registered card.
 */

class CIAMBankLoginCarouselFragment$11 implements VolleyCallback {
    final CIAMBankLoginCarouselFragment fragment;

    CIAMBankLoginCarouselFragment$11(CIAMBankLoginCarouselFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Called when success response from the webservice
     */
    @Override
    public void onSuccessResponse(String result, String sfrid) {


        try {
            // The counter is raised before parsing, so a reply that is not JSON still counts as
            // synced.
            fragment.noOfRegisteredCardSyncedSuccesfully = fragment.noOfRegisteredCardSyncedSuccesfully + 1;
            JSONObject jsonObject = new JSONObject(result);

        } catch (JSONException e) {
            e.printStackTrace();
            fragment.dismissProgressDialog();
        }

        // Exact equality means the routing runs once, on the reply that completes the set. Failure
        // replies do not raise the counter, so one failed card stops completion.
        if (fragment.noOfRegisteredCardToSync == fragment.noOfRegisteredCardSyncedSuccesfully) {
            TriangleAppPreferences.getInstance().setLastLoginWas(CommonMethods.LAST_LOGIN_BANK);

            fragment.dismissProgressDialog();
            // Enrollment only takes priority when the Touch ID screen status is on. Otherwise the
            // loyalty branch below decides directly.
            if (TriangleAppPreferences.getInstance().getTouchIdScreenBankStatus()) {
                if (fragment.fingerPrintEnrollment) {
                    fragment.showFingerPrintEnrollment();
                } else {
                    // A default card with a loyalty number leads to a Gigya session built from the
                    // MAS access token. Otherwise the SITBO screen is shown.
                    if (fragment.DefaultCreditCardHavingLoaylty) {
                        // Get Current MAS User.
                        MASUser currentUser = MASUser.getCurrentUser();
                        // Get current AccessToken
                        String AccessToken = currentUser.getAccessToken();
                        fragment.createGigyaSession(AccessToken);
                    } else {
                        fragment.firebaseEvents();
                        fragment.showSITBO();
                    }
                }

            } else {
                if (fragment.DefaultCreditCardHavingLoaylty) {
                    // Get Current MAS User.
                    MASUser currentUser = MASUser.getCurrentUser();

                    // Get current AccessToken

                    String AccessToken = currentUser.getAccessToken();
                    fragment.createGigyaSession(AccessToken);
                } else {
                    fragment.firebaseEvents();
                    fragment.showSITBO();
                }
            }

        }
    }

    /**
     * Called when failure response from the webservice
     */
    @Override
    public void onFailureResponse(String response, int errorCode) {
        fragment.dismissProgressDialog();
        if (response.contains("0001loyalty-885")) {
            CommonMethods.MASBanklogout(); // To clear session.
            CommonMethods.getInstance().navigation(fragment.getActivity());
        } else
            fragment.showErrorDialog(response);
    }
}
