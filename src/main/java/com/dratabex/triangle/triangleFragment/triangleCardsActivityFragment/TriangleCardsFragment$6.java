/*
 * Comparator that orders CrimsonCardsInfo by isDefault alone and treats every other pair as equal.
 * A stable sort such as Collections.sort therefore keeps the original order within each group.
 */
package com.dratabex.triangle.triangleFragment.triangleCardsActivityFragment;

import com.dratabex.trianglelib.db.table.CrimsonCardsInfo;

import java.util.Comparator;

    class TriangleCardsFragment$6 implements Comparator<CrimsonCardsInfo>
{
    final TriangleCardsFragment fragment;

    TriangleCardsFragment$6(final TriangleCardsFragment fragment) {
        this.fragment = fragment;
    }

    // Default cards sort before the others.
    public int compare(final CrimsonCardsInfo crimsonCardsInfo, final CrimsonCardsInfo crimsonCardsInfo2) {
        // Both flags pass through Boolean.valueOf before they are compared. A default card against
        // a non-default one gives -1, the reverse gives 1, and matching flags give 0.
        final boolean booleanValue = Boolean.valueOf(crimsonCardsInfo.isDefault);
        if (booleanValue != Boolean.valueOf(crimsonCardsInfo2.isDefault).booleanValue()) {
            return booleanValue ? -1 : 1;
        }
        return 0;
    }
}
