/*
 * Dialog button listener that closes mAdvanceAlertDialog when pressed; it reads the field at click
 * time, not when the listener is built.
 */
package com.dratabex.triangle.triangleFragment.triangleCardsActivityFragment;

import android.content.DialogInterface;

class TriangleCardsFragment$16
  implements DialogInterface.OnClickListener
{
  final TriangleCardsFragment fragment;

  TriangleCardsFragment$16(TriangleCardsFragment fragment)
  {
    this.fragment = fragment;
  }

  public void onClick(DialogInterface dialog, int which)
  {
    this.fragment.mAdvanceAlertDialog.dismiss();
  }
}
