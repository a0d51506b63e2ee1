/*
 * Shows the outcome of a failed bank login on the fragment's handler and counts the attempt in
 * mLoginAttemptCounter.
 */
package com.dratabex.triangle.triangleFragment.triangleCardsActivityFragment;

import com.dratabex.triangle.triangleUtils.TriangleAppPreferences;

class TriangleCardsFragment$21$1
  implements Runnable
{
  final TriangleCardsFragment$21 callback;
  final String result;
  final int statusCode;

  TriangleCardsFragment$21$1(TriangleCardsFragment$21 callback, String result, int statusCode)
  {
    this.callback = callback;
    this.result = result;
    this.statusCode = statusCode;
  }
  
  public void run()
  {
    // The first branch needs touch ID checked and enabled and the server text equal, ignoring
    // case, to a given string resource. It then turns touch-ID sign-in off in preferences and on
    // the checkbox, and shows a fixed resource message instead of the server text.
    if ((this.callback.fragment.login_touch_idCheckBox.isChecked()) && (this.callback.fragment.touchIdStatus) && (this.result.equalsIgnoreCase(this.callback.fragment.getActivity().getString(2131755030))))
    {
      String str = this.callback.fragment.getString(2131755088);
      TriangleAppPreferences.getInstance().setTouchIdScreenBankStatus(false);
      this.callback.fragment.login_touch_idCheckBox.setChecked(false);
      this.callback.fragment.dismissProgressDialog();
      this.callback.fragment.showErrorDialogOnLoginFailure(str, this.statusCode);
      this.callback.fragment.mLoginAttemptCounter = this.callback.fragment.mLoginAttemptCounter + 1;
    }
    else
    {
      this.callback.fragment.dismissProgressDialog();
      this.callback.fragment.mLoginAttemptCounter = this.callback.fragment.mLoginAttemptCounter + 1;
      // Only a counter of exactly 4, with a status other than 878, swaps in a fixed message: 3
      // becomes 4 and shows it, while 4 becomes 5 and shows the server text again. The counter is
      // reset to 0 on login success.
      if ((this.callback.fragment.mLoginAttemptCounter == 4) && (this.statusCode != 878))
      {
        String str = this.callback.fragment.getString(2131755013);
        this.callback.fragment.showErrorDialogOnLoginFailure(str, this.statusCode);
      }
      else
      {
        this.callback.fragment.showErrorDialogOnLoginFailure(this.result, this.statusCode);
      }
    }
  }
}
