/*
 * Handles the posted-transactions response, which is the step after the authorized request, and
 * then sends the check_CLI_Offer_MAS request for the same card. The parsed "transactions" array
 * fills the posted data, and a parse error clears it instead. The adapter is notified and the list
 * resized only while the fragment is visible. On a request failure the chain stops: the data is
 * cleared, the dialog is closed, and then either logout or an error dialog follows.
 */
package com.dratabex.triangle.triangleFragment.triangleCardsActivityFragment;

import com.dratabex.triangle.triangleInterface.VolleyCallback;
import com.dratabex.triangle.triangleUtils.CommonMethods;
import com.dratabex.triangle.triangleUtils.TriangleAppPreferences;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

    class TriangleCardsFragment$26 implements VolleyCallback
{
    final TriangleCardsFragment fragment;

    TriangleCardsFragment$26(final TriangleCardsFragment fragment) {
        this.fragment = fragment;
    }

    public void onSuccessResponse(final String s, final String s2) {
        try {
            final JSONArray jsonArray = new JSONObject(s).getJSONArray("transactions");
            fragment.getCreditCardServerPostedTransactionsData(jsonArray, fragment.getResources().getString(2131755493));
        }
        catch (JSONException ex) {
            ex.printStackTrace();
            fragment.getClearCreditCardServerPostedTransactionsData();
        }
        if (fragment.crimsonCardsActivity.cardsFragmentVisibilityCheck()) {
            // The adapter is notified before the height is recomputed.
            fragment.mCreditCardExpandableListAdapter.notifyDataSetChanged();
            fragment.setExpandableListViewHeight(fragment.mExpandableListView, -1);
        }
        // This runs whether or not parsing succeeded, so the offer check follows every successful
        // posted response.
        fragment.check_CLI_Offer_MAS(fragment.mCrimsonCardsInfo.get(fragment.transactionPosition).getTransientReference(), TriangleAppPreferences.getInstance().getBankingUserName());
    }
    
    public void onFailureResponse(final String message, final int n) {
        fragment.getClearCreditCardServerPostedTransactionsData();
        if (fragment.crimsonCardsActivity.cardsFragmentVisibilityCheck()) {
            fragment.mCreditCardExpandableListAdapter.notifyDataSetChanged();
            fragment.setExpandableListViewHeight(fragment.mExpandableListView, -1);
        }
        fragment.mAdvanceProgressDialog.dismiss();
        fragment.mAdvanceProgressDialogShowing = false;
        if (message.contains("0001loyalty-885")) {
            CommonMethods.MASBanklogout();
            CommonMethods.getInstance().navigation(fragment.getActivity());
        }
        else {
            fragment.showErrorDialog(message);
        }
    }
}
