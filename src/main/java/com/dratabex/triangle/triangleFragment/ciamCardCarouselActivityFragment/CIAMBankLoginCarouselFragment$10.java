/*
 * Handles a successful retrieve-profile reply after bank login, and then sends one
 * retrieve-account request per registered card. It stores the raw reply globally, clears the
 * secondary-login flag, starts the banking inactivity timer, and saves the username and cookies.
 * It also writes the card count into the fragment. The account callback compares its own counter
 * with that count to decide when every card is done. The sorted first card decides
 * DefaultCreditCardHavingLoaylty, which the account callback later reads to choose the next
 * screen.
 */
package com.dratabex.triangle.triangleFragment.ciamCardCarouselActivityFragment;

import com.dratabex.triangle.CTFSApplication;
import com.dratabex.triangle.R;
import com.dratabex.triangle.triangleInterface.VolleyCallback;
import com.dratabex.triangle.triangleUtils.CommonMethods;
import com.dratabex.triangle.triangleUtils.Constants;
import com.dratabex.triangle.triangleUtils.FirebaseAnalyticsUtil;
import com.dratabex.triangle.triangleUtils.TriangleAppPreferences;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the retrieve profile response after bank login.
 */

class CIAMBankLoginCarouselFragment$10 implements VolleyCallback {
    final CIAMBankLoginCarouselFragment fragment;

    CIAMBankLoginCarouselFragment$10(CIAMBankLoginCarouselFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Called when success response from the webservice
     */
    @Override
    public void onSuccessResponse(String result, String cookiesID) {


        // Stored before parsing, so the raw reply stays available to other code even if parsing
        // below fails.
        Constants.retrieveProfileMASResponse = result;


        TriangleAppPreferences.getInstance().setSecondaryLoginRequired(false);

        CTFSApplication.startBankingInactivityTimer();

        // If parsing fails, the error is shown and no account is requested.
        try {
            JSONObject jsonObject = new JSONObject(Constants.retrieveProfileMASResponse);

            CommonMethods.currentUserName = jsonObject.getString("username");
            fragment.registeredCardsArray = jsonObject.getJSONArray("registeredCards");
            // The expected count is the raw array length. The account callback finishes only when
            // its counter reaches this exact number.
            fragment.noOfRegisteredCardToSync = fragment.registeredCardsArray.length();
            TriangleAppPreferences.getInstance().setLoginUserNameBank(CommonMethods.currentUserName);
            fragment.saveCookiesUsername(cookiesID, CommonMethods.currentUserName);
        } catch (JSONException e) {
            e.printStackTrace();
            fragment.dismissProgressDialog();
            // The early return below means no account request is sent and the sync count is left
            // as it was before.
            fragment.showErrorDialog(CTFSApplication.getInstance().getActivityContext().getString(R.string.shop_scan_retrieve_CCigration_failed));
            return;
        }


        List<JSONObject> jsonValues = new ArrayList<JSONObject>();
        if (fragment.registeredCardsArray != null) {
            for (int i = 0; i < fragment.registeredCardsArray.length(); i++) {
                try {
                    // An element that is not an object is skipped, so the list can be shorter than
                    // the count saved above.
                    jsonValues.add(fragment.registeredCardsArray.getJSONObject(i));

                } catch (JSONException e) {
                    e.printStackTrace();
                    fragment.dismissProgressDialog();
                }
            }
        }


        // After sorting, a default card, if present, sits at index 0. That is the only place the
        // loyalty check below looks.
        Collections.sort(jsonValues, new CIAMBankLoginCarouselFragment$10$1(this));

        // Reset on every reply, so a flag from an earlier login cannot carry over.
        fragment.DefaultCreditCardHavingLoaylty = false;

        try {

            for (int i = 0; i < jsonValues.size(); i++) {


                // Only the first card is checked. If no card is default, the flag stays false and
                // no analytics event is logged here.
                if (i == 0) {
                    // A missing "isDefault" or "transientReference" throws, which ends the loop.
                    // Requests already sent for earlier cards are not withdrawn.
                    if (jsonValues.get(i).getString("isDefault").equalsIgnoreCase("true")) {
                        if (jsonValues.get(i).has("loyaltyNumber")) {
                            fragment.DefaultCreditCardHavingLoaylty = true;
                        } else {
                            FirebaseAnalyticsUtil.setScreenFragmentName(fragment.getActivity(), FirebaseAnalyticsUtil.FIRE_BASE_SCREEN_NAME_SITBO_BANK_SIGNIN_SUCCESSFUL_SIGNIN, null);
                            FirebaseAnalyticsUtil.logEventForEventName(fragment.getActivity(), FirebaseAnalyticsUtil.FIRE_BASE_ITEM_ID_SITBO_BANK_SIGNIN_RETRIEVE_EPROFILE_200, FirebaseAnalyticsUtil.FIRE_BASE_ITEM_NAME_SITBO_BANK_SIGNIN_RETRIEVE_EPROFILE_200, FirebaseAnalyticsUtil.FIRE_BASE_CUSTOM_EVENT_NAME_SITBO_BANK_SIGNIN_RETRIEVE_EPROFILE_200);//** for own card sibtro_signin screen
                            fragment.DefaultCreditCardHavingLoaylty = false;
                        }
                    }
                }
                String transientNumber = jsonValues.get(i).getString("transientReference");
                // One request per card. With an empty card list, no request is sent and the
                // account callback never runs.
                fragment.retrieveAccountMAS(cookiesID, transientNumber, CommonMethods.currentUserName);
            }

        } catch (JSONException e) {
            e.printStackTrace();
            fragment.dismissProgressDialog();
            String message = CTFSApplication.getInstance().getActivityContext().getString(R.string.shop_scan_retrieve_CCigration_failed);
            fragment.showErrorDialog(message);
        }
    }

    /**
     * Called when failure response from the webservice
     */
    @Override
    public void onFailureResponse(String response, int errorCode) {
        fragment.dismissProgressDialog();

        // When the reply contains this marker, the banking session is logged out and navigation is
        // handed to CommonMethods instead of showing the reply as an error.
        if (response.contains("0001loyalty-885")) {
            CommonMethods.MASBanklogout(); // To clear session.
            CommonMethods.getInstance().navigation(fragment.getActivity());
        } else {


            fragment.showErrorDialog(response);

        }
    }
}
