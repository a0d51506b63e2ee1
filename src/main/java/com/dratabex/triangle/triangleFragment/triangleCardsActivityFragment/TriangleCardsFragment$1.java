/*
 * Group-click listener that asks the cards fragment to resize its expandable list for the clicked
 * group position.
 */
package com.dratabex.triangle.triangleFragment.triangleCardsActivityFragment;

import android.view.View;
import android.widget.ExpandableListView;

class TriangleCardsFragment$1
  implements ExpandableListView.OnGroupClickListener
{
  final TriangleCardsFragment fragment;

  TriangleCardsFragment$1(TriangleCardsFragment fragment)
  {
    this.fragment = fragment;
  }

  public boolean onGroupClick(ExpandableListView parent, View view, int groupPosition, long id)
  {
    this.fragment.setExpandableListViewHeight(parent, groupPosition);
    // Returning false leaves the click unconsumed, so the list still expands or collapses the
    // group itself.
    return false;
  }
}
