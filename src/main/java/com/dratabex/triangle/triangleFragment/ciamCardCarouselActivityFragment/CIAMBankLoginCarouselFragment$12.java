package com.dratabex.triangle.triangleFragment.ciamCardCarouselActivityFragment;

import com.dratabex.triangle.R;
import com.dratabex.triangle.triangleInterface.VolleyCallback;
import com.dratabex.triangle.triangleUtils.CommonMethods;
import com.dratabex.triangle.triangleUtils.TriangleAppPreferences;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the authorized transactions response, then requests the posted ones.
 */

class CIAMBankLoginCarouselFragment$12 implements VolleyCallback {
    final CIAMBankLoginCarouselFragment fragment;

    CIAMBankLoginCarouselFragment$12(CIAMBankLoginCarouselFragment fragment) {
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
            // If parsing fails, the authorized list is left as it was and the posted request below
            // is still sent.
            fragment.getCreditCardServerAuthorizedTransactionsData(jsonArray, fragment.getResources().getString(R.string.true_position));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // transactionPosition selects the card and must be a valid index into mCrimsonCardsInfo.
        // Authorized transactions always come before posted ones.
        fragment.retrieveTransactionPostedMAS(TriangleAppPreferences.getInstance().getCookiesID(), fragment.mCrimsonCardsInfo.get(fragment.transactionPosition).getTransientReference(), TriangleAppPreferences.getInstance().getBankingUserName(), "POSTED", "");

    }

    /**
     * Called when failure response from the webservice
     */
    @Override
    public void onFailureResponse(String response, int errorCode) {
        // On failure the authorized list is cleared, and unless the session has ended the posted
        // request is still sent for the same card.
        fragment.getClearCreditCardServerAuthorizedTransactionsData();

        if (response.contains("0001loyalty-885")) {
            fragment.mAdvanceProgressDialog.dismiss();
            fragment.mAdvanceProgressDialogShowing = false;
            CommonMethods.MASBanklogout(); // To clear session.
            CommonMethods.getInstance().navigation(fragment.getActivity());
        } else {
            fragment.retrieveTransactionPostedMAS(TriangleAppPreferences.getInstance().getCookiesID(), fragment.mCrimsonCardsInfo.get(fragment.transactionPosition).getTransientReference(), TriangleAppPreferences.getInstance().getBankingUserName(), "POSTED", "");
            // The progress dialog is dismissed here while the posted request is still running.
            fragment.mAdvanceProgressDialog.dismiss();
            fragment.mAdvanceProgressDialogShowing = false;
            fragment.showErrorDialog(response);
        }
    }
}
