/*
 * Dialog button listener that calls the fragment's internetConnectivityCheck again each time the
 * button is pressed.
 */
package com.dratabex.triangle.triangleFragment.triangleCardsActivityFragment;

import android.content.DialogInterface;

class TriangleCardsFragment$14
  implements DialogInterface.OnClickListener
{
  final TriangleCardsFragment fragment;

  TriangleCardsFragment$14(TriangleCardsFragment fragment)
  {
    this.fragment = fragment;
  }

  public void onClick(DialogInterface dialog, int which)
  {
    this.fragment.internetConnectivityCheck();
  }
}
