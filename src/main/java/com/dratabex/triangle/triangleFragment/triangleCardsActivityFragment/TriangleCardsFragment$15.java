/*
 * Dialog button listener bound to the cards fragment whose click handler has an empty body, so
 * pressing it runs no fragment code.
 */
package com.dratabex.triangle.triangleFragment.triangleCardsActivityFragment;

import android.content.DialogInterface;

class TriangleCardsFragment$15
  implements DialogInterface.OnClickListener
{
  final TriangleCardsFragment fragment;

  TriangleCardsFragment$15(TriangleCardsFragment fragment)
  {
    this.fragment = fragment;
  }

  public void onClick(DialogInterface dialog, int which) {}
}
