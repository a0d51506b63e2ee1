/*
 * Receives fingerprint results and updates the dialog's icon and status text. Every failure shows
 * its message with the failure icon. A success closes the dialog and stores the saved bank
 * username and the returned password on the fragment. During enrollment it then only clears
 * fingerPrintEnrollment and refreshes nothing; otherwise it starts credential validation.
 */
package com.dratabex.triangle.triangleFragment.triangleCardsActivityFragment;

import com.dratabex.triangle.triangleInterface.FingerPrintCallback;
import com.dratabex.triangle.triangleUtils.TriangleAppPreferences;

class TriangleCardsFragment$19
  implements FingerPrintCallback
{
  final TriangleCardsFragment fragment;

  TriangleCardsFragment$19(TriangleCardsFragment fragment)
  {
    this.fragment = fragment;
  }

  public void onAuthenticationFail(String message)
  {
    this.fragment.ivFingerAuth.setImageResource(2131230967);
    this.fragment.fingerprint_status_TextView.setText(message);
  }
  
  public void onAuthenticationSuccess(String password)
  {
    this.fragment.mFingerPrintAuthOpenDialog.dismiss();
    this.fragment.ivFingerAuth.setImageResource(2131230968);
    this.fragment.fingerprint_status_TextView.setText("Fingerprint recognized");
    this.fragment.mUserName = TriangleAppPreferences.getInstance().getLoginUserNameBank();
    this.fragment.mPassword = password;
    if (this.fragment.fingerPrintEnrollment) {
      this.fragment.fingerPrintEnrollment = false;
    } else {
      this.fragment.validateBankingCredentialsbyMAS();
    }
  }
}
