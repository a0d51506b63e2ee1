/*
 * Click listener that cancels fingerprint sign-in. It unchecks the touch-ID box, stops fingerprint
 * listening, dismisses the dialog, and leaves mFingerPrintAuthOpenDialog null afterwards.
 */
package com.dratabex.triangle.triangleFragment.triangleCardsActivityFragment;

import android.view.View;

class TriangleCardsFragment$20
  implements View.OnClickListener
{
  final TriangleCardsFragment fragment;

  TriangleCardsFragment$20(TriangleCardsFragment fragment)
  {
    this.fragment = fragment;
  }

  public void onClick(View view)
  {
    this.fragment.login_touch_idCheckBox.setChecked(false);
    this.fragment.stopFingerPrintListen();
    this.fragment.mFingerPrintAuthOpenDialog.dismiss();
    this.fragment.mFingerPrintAuthOpenDialog = null;
  }
}
