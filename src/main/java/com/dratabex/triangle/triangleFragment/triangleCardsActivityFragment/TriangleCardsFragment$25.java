/*
 * Handles the authorized-transactions response for the card at transactionPosition, then chains
 * the posted-transactions request so the two lists load one after the other. The "transactions"
 * array feeds the authorized data, and a parse error clears that data instead. On a request
 * failure the progress dialog is closed. For one message code the bank session is logged out and
 * navigation runs in place of the posted request.
 */
package com.dratabex.triangle.triangleFragment.triangleCardsActivityFragment;

import com.dratabex.triangle.triangleInterface.VolleyCallback;
import com.dratabex.triangle.triangleUtils.CommonMethods;
import com.dratabex.triangle.triangleUtils.TriangleAppPreferences;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

    class TriangleCardsFragment$25 implements VolleyCallback
{
    final TriangleCardsFragment fragment;

    TriangleCardsFragment$25(final TriangleCardsFragment fragment) {
        this.fragment = fragment;
    }

    public void onSuccessResponse(final String s, final String s2) {
        try {
            final JSONArray jsonArray = new JSONObject(s).getJSONArray("transactions");
            fragment.getCreditCardServerAuthorizedTransactionsData(jsonArray, fragment.getResources().getString(2131755501));
        }
        catch (JSONException ex) {
            ex.printStackTrace();
            fragment.getClearCreditCardServerAuthorizedTransactionsData();
        }
        // This runs after both the success path and the parse-error path. It uses the cookie ID,
        // the selected card's transient reference and the stored banking user name, so
        // transactionPosition must still be a valid index into mCrimsonCardsInfo here.
        fragment.retrieveTransactionPostedMAS(TriangleAppPreferences.getInstance().getCookiesID(), fragment.mCrimsonCardsInfo.get(fragment.transactionPosition).getTransientReference(), TriangleAppPreferences.getInstance().getBankingUserName(), "POSTED", "");
        if (fragment.crimsonCardsActivity.cardsFragmentVisibilityCheck()) {
            // The list is resized after its data changes, but only while the cards fragment is
            // visible.
            fragment.setExpandableListViewHeight(fragment.mExpandableListView, -1);
        }
    }
    
    public void onFailureResponse(final String message, final int n) {
        // On failure the authorized data is cleared, yet unless the session has ended the posted
        // request below is still made.
        fragment.getClearCreditCardServerAuthorizedTransactionsData();
        if (fragment.crimsonCardsActivity.cardsFragmentVisibilityCheck()) {
            fragment.setExpandableListViewHeight(fragment.mExpandableListView, -1);
        }
        fragment.mAdvanceProgressDialog.dismiss();
        fragment.mAdvanceProgressDialogShowing = false;
        if (message.contains("0001loyalty-885")) {
            CommonMethods.MASBanklogout();
            CommonMethods.getInstance().navigation(fragment.getActivity());
        }
        else {
            // Here the posted request is sent before the error dialog is shown, so the second list
            // still loads behind the dialog.
            fragment.retrieveTransactionPostedMAS(TriangleAppPreferences.getInstance().getCookiesID(), fragment.mCrimsonCardsInfo.get(fragment.transactionPosition).getTransientReference(), TriangleAppPreferences.getInstance().getBankingUserName(), "POSTED", "");
            fragment.showErrorDialog(message);
        }
    }
}
