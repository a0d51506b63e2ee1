/*
 * Click listener that opens the drawer of the host activity held in crimsonCardsActivity.
 */
package com.dratabex.triangle.triangleFragment.triangleCardsActivityFragment;

import android.view.View;

class TriangleCardsFragment$2
  implements View.OnClickListener
{
  final TriangleCardsFragment fragment;

  TriangleCardsFragment$2(TriangleCardsFragment fragment)
  {
    this.fragment = fragment;
  }

  public void onClick(View view)
  {
    this.fragment.crimsonCardsActivity.openDrawer();
  }
}
