/*
 * Receives fingerprint results for the fragment's fingerprint dialog. A failure whose message
 * matches one specific string resource goes to initNewFingerPrintOnceFailed; any other failure
 * message is shown beside the failure icon. A success closes the dialog and stores the saved bank
 * username and the returned password on the fragment. It then either ends enrollment by refreshing
 * the card gallery or validates the credentials.
 */
package com.dratabex.triangle.triangleFragment.triangleCardsActivityFragment;

import com.dratabex.triangle.triangleInterface.FingerPrintCallback;
import com.dratabex.triangle.triangleUtils.TriangleAppPreferences;

class TriangleCardsFragment$18
  implements FingerPrintCallback
{
  final TriangleCardsFragment fragment;

  TriangleCardsFragment$18(TriangleCardsFragment fragment)
  {
    this.fragment = fragment;
  }

  public void onAuthenticationFail(String message)
  {
    if (message.equalsIgnoreCase(this.fragment.getResources().getString(2131755605)))
    {
      this.fragment.initNewFingerPrintOnceFailed();
    }
    else
    {
      this.fragment.ivFingerAuth.setImageResource(2131230967);
      this.fragment.fingerprint_status_TextView.setText(message);
    }
  }
  
  public void onAuthenticationSuccess(String password)
  {
    this.fragment.mFingerPrintAuthOpenDialog.dismiss();
    this.fragment.ivFingerAuth.setImageResource(2131230968);
    this.fragment.fingerprint_status_TextView.setText("Fingerprint recognized");
    this.fragment.mUserName = TriangleAppPreferences.getInstance().getLoginUserNameBank();
    this.fragment.mPassword = password;
    if (this.fragment.fingerPrintEnrollment)
    {
      // The flag is cleared first, so the next success takes the validation branch.
      this.fragment.fingerPrintEnrollment = false;
      if (this.fragment.crimsonCardsActivity.cardsFragmentVisibilityCheck()) {
        this.fragment.refreshCardGalleryAfterBankLogin(1);
      }
    }
    else
    {
      this.fragment.validateBankingCredentialsbyMAS();
    }
  }
}
