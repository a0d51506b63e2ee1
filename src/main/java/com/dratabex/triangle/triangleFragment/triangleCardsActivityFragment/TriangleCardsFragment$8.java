/*
 * Expand listener that resizes the expandable list through setExpandableListViewHeight for any
 * group other than group 0; expanding the first group leaves the height untouched.
 */
package com.dratabex.triangle.triangleFragment.triangleCardsActivityFragment;

import android.widget.ExpandableListView;

    class TriangleCardsFragment$8 implements ExpandableListView.OnGroupExpandListener
{
    final TriangleCardsFragment fragment;

    TriangleCardsFragment$8(final TriangleCardsFragment fragment) {
        this.fragment = fragment;
    }

    public void onGroupExpand(final int n) {
        if (n != 0) {
            fragment.setExpandableListViewHeight(fragment.mExpandableListView, -1);
        }
    }
}
