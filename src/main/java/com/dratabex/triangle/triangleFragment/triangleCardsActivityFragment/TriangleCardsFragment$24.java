/*
 * Callback for one registered-card sync request. Each success raises the fragment's success
 * counter, and once that counter equals noOfRegisteredCardToSync the progress dialog is closed and
 * either fingerprint enrollment or a gallery refresh follows. A failed request ends the flow with
 * an error dialog, or with a bank logout and navigation when the message carries one specific
 * code.
 */
package com.dratabex.triangle.triangleFragment.triangleCardsActivityFragment;

import com.dratabex.triangle.triangleInterface.VolleyCallback;
import com.dratabex.triangle.triangleUtils.CommonMethods;
import com.dratabex.triangle.triangleUtils.TriangleAppPreferences;

import org.json.JSONException;
import org.json.JSONObject;

    class TriangleCardsFragment$24 implements VolleyCallback
{
    final TriangleCardsFragment fragment;

    TriangleCardsFragment$24(final TriangleCardsFragment fragment) {
        this.fragment = fragment;
    }

    public void onSuccessResponse(final String response, final String PIFREQUESTCYCLE) {
        try {
            // The counter rises before parsing, so a malformed body still counts toward the total.
            // For example, with 3 cards to sync the third response reaches 3 == 3 even if its JSON
            // fails to parse.
            ++fragment.noOfRegisteredCardSyncedSuccesfully;
            // Parsed only to check that the response is valid JSON.
            new JSONObject(response);
        }
        catch (JSONException ex) {
            ex.printStackTrace();
            fragment.setLoginFailed();
            fragment.dismissProgressDialog();
        }
        if (fragment.noOfRegisteredCardToSync == fragment.noOfRegisteredCardSyncedSuccesfully) {
            fragment.dismissProgressDialog();
            // Enrollment needs three conditions: the fragment is visible, the preference flag is
            // set, and fingerPrintEnrollment is true. Otherwise, if the fragment is visible, the
            // gallery goes back to cardPositionAfterBankLogin.
            if (fragment.crimsonCardsActivity.cardsFragmentVisibilityCheck() && TriangleAppPreferences.getInstance().getTouchIdScreenBankStatus() && fragment.fingerPrintEnrollment) {
                fragment.showFingerPrintEnrollment();
            }
            else if (fragment.crimsonCardsActivity.cardsFragmentVisibilityCheck()) {
                fragment.refreshCardGalleryAfterBankLogin(fragment.cardPositionAfterBankLogin);
            }
        }
    }
    
    public void onFailureResponse(final String message, final int n) {
        fragment.dismissProgressDialog();
        fragment.setLoginFailed();
        if (message.contains("0001loyalty-885")) {
            CommonMethods.MASBanklogout();
            CommonMethods.getInstance().navigation(fragment.getActivity());
        }
        else {
            fragment.showErrorDialog(message);
        }
    }
}
