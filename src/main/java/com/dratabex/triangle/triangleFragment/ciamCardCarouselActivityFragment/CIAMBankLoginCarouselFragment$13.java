/*
 * Handles the posted-transactions reply for the card at transactionPosition, and then requests a
 * CLI offer check for that same card. A parse failure is only printed, so the offer check still
 * runs. A failure reply clears the posted data, closes the progress dialog, and ends the chain
 * without an offer check.
 */
package com.dratabex.triangle.triangleFragment.ciamCardCarouselActivityFragment;

import com.dratabex.triangle.R;
import com.dratabex.triangle.triangleInterface.VolleyCallback;
import com.dratabex.triangle.triangleUtils.CommonMethods;
import com.dratabex.triangle.triangleUtils.TriangleAppPreferences;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the posted transactions response, then checks for a CLI offer.
 */

class CIAMBankLoginCarouselFragment$13 implements VolleyCallback {
    final CIAMBankLoginCarouselFragment fragment;

    CIAMBankLoginCarouselFragment$13(CIAMBankLoginCarouselFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Called when success response from the webservice
     */
    @Override
    public void onSuccessResponse(String result, String cookiesID) {

        try {
            JSONObject jsonObject = new JSONObject(result);
            JSONArray jsonArray = jsonObject.getJSONArray("transactions");
            // The posted list is filled from the "transactions" array and tagged with the
            // pending_position resource string.
            fragment.getCreditCardServerPostedTransactionsData(jsonArray, fragment.getResources().getString(R.string.pending_position));
        } catch (JSONException e) {
            e.printStackTrace();
        }


        // The position is read from fragment state at reply time, so changing transactionPosition
        // mid-request changes which card is checked.
        String transientReference = fragment.mCrimsonCardsInfo.get(fragment.transactionPosition).getTransientReference();
        fragment.check_CLI_Offer_MAS(transientReference, TriangleAppPreferences.getInstance().getBankingUserName());

    }

    /**
     * Called when failure response from the webservice
     */
    @Override
    public void onFailureResponse(String response, int errorCode) {
        // Stale posted data is cleared before the dialog is closed or any error is shown.
        fragment.getClearCreditCardServerPostedTransactionsData();
        fragment.mAdvanceProgressDialog.dismiss();
        fragment.mAdvanceProgressDialogShowing = false;
        if (response.contains("0001loyalty-885")) {
            CommonMethods.MASBanklogout(); // To clear session.
            CommonMethods.getInstance().navigation(fragment.getActivity());
        } else
            fragment.showErrorDialog(response);
    }
}
