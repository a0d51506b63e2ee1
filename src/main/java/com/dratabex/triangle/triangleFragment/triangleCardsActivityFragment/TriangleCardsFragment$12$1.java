/*
 * Callback for the JWT request started after a 401 or 403 loyalty response. On success it repeats
 * the fragment's recent-transaction request. On failure it passes the activity to
 * CommonMethods.navigation and does not retry.
 */
package com.dratabex.triangle.triangleFragment.triangleCardsActivityFragment;

import com.dratabex.triangle.triangleInterface.VolleyCallback;
import com.dratabex.triangle.triangleUtils.CommonMethods;

class TriangleCardsFragment$12$1
  implements VolleyCallback
{
  final TriangleCardsFragment$12 callback;

  TriangleCardsFragment$12$1(TriangleCardsFragment$12 callback)
  {
    this.callback = callback;
  }

  public void onFailureResponse(String message, int statusCode)
  {
    CommonMethods.getInstance().navigation(this.callback.fragment.getActivity());
  }

  public void onSuccessResponse(String response, String cookies)
  {
    this.callback.fragment.getLoyaltyRecentTransaction();
  }
}
