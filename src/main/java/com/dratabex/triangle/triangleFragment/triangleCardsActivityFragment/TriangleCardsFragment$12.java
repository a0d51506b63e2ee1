/*
 * Handles the loyalty recent-transaction response for the cards fragment. On success it stores the
 * raw JSON on the fragment and, only while the cards fragment is visible, parses it into the
 * loyalty list, refreshes the adapter, resizes the list and closes the progress dialog. On failure
 * it first empties any visible loyalty data, then lets the status code choose the recovery: 500
 * repeats the request, and codes 2, 3, 5 and 501 to 503 go to navigation, sign-in or alert helpers
 * in CommonMethods.
 */
package com.dratabex.triangle.triangleFragment.triangleCardsActivityFragment;

import com.dratabex.triangle.triangleInterface.VolleyCallback;
import com.dratabex.triangle.triangleService.AccountGetJWTService;
import com.dratabex.triangle.triangleUtils.CommonMethods;
import com.dratabex.triangle.triangleUtils.TriangleAppPreferences;

class TriangleCardsFragment$12
  implements VolleyCallback
{
  final TriangleCardsFragment fragment;

  TriangleCardsFragment$12(TriangleCardsFragment fragment)
  {
    this.fragment = fragment;
  }

  public void onFailureResponse(String message, int statusCode)
  {
    // The list is emptied before the status check, so a failed request leaves no earlier
    // transactions on screen, and the gallery returns to its first card.
    if (this.fragment.crimsonCardsActivity.cardsFragmentVisibilityCheck())
    {
      this.fragment.getClearLoyaltyCardData();
      if (this.fragment.loyaltyCardExpandableListAdapter != null) {
        this.fragment.loyaltyCardExpandableListAdapter.notifyDataSetChanged();
      }
      if (this.fragment.mGalCards != null) {
        this.fragment.mGalCards.setSelection(0);
      }
      if (this.fragment.mExpandableListView != null) {
        this.fragment.setExpandableListViewHeight(this.fragment.mExpandableListView, -1);
      }
    }
    // A code not handled in this chain, such as 404, gets no action beyond the clearing above and
    // the progress-dialog dismissal below.
    if ((statusCode != 401) && (statusCode != 403))
    {
      if (statusCode == 500)
      {
        this.fragment.getLoyaltyRecentTransaction();
      }
      else if (statusCode == 3)
      {
        if (TriangleAppPreferences.getInstance().getRememberMeStatus()) {
          CommonMethods.getInstance().show403ErrorHandleAlert(this.fragment.mContext, message, this.fragment.getActivity(), statusCode);
        } else {
          CommonMethods.getInstance().navigateToHybrisSignInScreen(this.fragment.getActivity(), "");
        }
      }
      else if (statusCode == 2)
      {
        CommonMethods.getInstance().navigation(this.fragment.getActivity());
      }
      else if ((statusCode == 5) || (statusCode == 501) || (statusCode == 502) || (statusCode == 503))
      {
        CommonMethods.getInstance().show500SeriesErrorHandleAlertAndMove(this.fragment.mContext, message, this.fragment.getActivity(), statusCode);
      }
    }
    else {
      // Unauthorized: refresh the token, then retry
      new AccountGetJWTService().getResponse(this.fragment.mContext, null, null, new TriangleCardsFragment$12$1(this));
    }
    // This is reached on every failure path, including the 401/403 branch where the JWT request is
    // still in flight.
    this.fragment.mAdvanceProgressDialog.dismiss();
    this.fragment.mAdvanceProgressDialogShowing = false;
  }
  
  public void onSuccessResponse(String loyaltyCardTransactionJsonData, String cookies)
  {
    // The JSON is kept even when the fragment is hidden; only the list update and the dialog
    // dismissal wait for visibility.
    this.fragment.loyaltyCardTransactionJsonData = loyaltyCardTransactionJsonData;
    if (this.fragment.crimsonCardsActivity.cardsFragmentVisibilityCheck())
    {
      this.fragment.getLoyaltyCardData(this.fragment.loyaltyCardTransactionJsonData);
      if (this.fragment.loyaltyCardExpandableListAdapter != null) {
        this.fragment.loyaltyCardExpandableListAdapter.notifyDataSetChanged();
      }
      if (this.fragment.mExpandableListView != null) {
        this.fragment.setExpandableListViewHeight(this.fragment.mExpandableListView, -1);
      }
      this.fragment.mAdvanceProgressDialog.dismiss();
      this.fragment.mAdvanceProgressDialogShowing = false;
    }
  }
}
