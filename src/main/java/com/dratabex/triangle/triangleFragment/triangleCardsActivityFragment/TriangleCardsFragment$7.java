/*
 * Collapse listener that recomputes the expandable list height through setExpandableListViewHeight
 * for every group except the first; collapsing group 0 leaves the height as it is.
 */
package com.dratabex.triangle.triangleFragment.triangleCardsActivityFragment;

import android.widget.ExpandableListView;

    class TriangleCardsFragment$7 implements ExpandableListView.OnGroupCollapseListener
{
    final TriangleCardsFragment fragment;

    TriangleCardsFragment$7(final TriangleCardsFragment fragment) {
        this.fragment = fragment;
    }

    public void onGroupCollapse(final int n) {
        if (n != 0) {
            fragment.setExpandableListViewHeight(fragment.mExpandableListView, -1);
        }
    }
}
