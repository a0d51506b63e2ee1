/*
 * Callback of the bank username and password login. On failure it keeps the message on the
 * fragment and posts its handling to the fragment's handler. On success it records the remember-me
 * choice, stores the response as the logged-in bank username, resets the failed-attempt counter
 * and requests the profile.
 */
package com.dratabex.triangle.triangleFragment.triangleCardsActivityFragment;

import com.dratabex.triangle.triangleInterface.VolleyCallback;
import com.dratabex.triangle.triangleUtils.TriangleAppPreferences;

class TriangleCardsFragment$21
  implements VolleyCallback
{
  final TriangleCardsFragment fragment;

  TriangleCardsFragment$21(TriangleCardsFragment fragment)
  {
    this.fragment = fragment;
  }

  public void onFailureResponse(String failureResponse, int statusCode)
  {
    this.fragment.failureResponse = failureResponse;
    this.fragment.handler.post(new TriangleCardsFragment$21$1(this, failureResponse, statusCode));
  }
  
  public void onSuccessResponse(String response, String cookies)
  {
    if (this.fragment.cb_login_remember_me_CrimsonAdvanceCheckBox.isChecked())
    {
      TriangleAppPreferences.getInstance().setRememberUsernameScreenBankStatus(true);
      TriangleAppPreferences.getInstance().setRememberUserNameBank(this.fragment.mUserName);
    }
    else
    {
      TriangleAppPreferences.getInstance().setRememberUsernameScreenBankStatus(false);
      // With remember-me unchecked, the saved name is overwritten with an empty string and the
      // flag is turned off.
      TriangleAppPreferences.getInstance().setRememberUserNameBank("");
    }
    // The response body itself, not mUserName, becomes the stored login username.
    TriangleAppPreferences.getInstance().setLoginUserNameBank(response);
    this.fragment.mLoginAttemptCounter = 0;
    this.fragment.retrieveProfileMAS();
  }
}
