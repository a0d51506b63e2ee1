/*
 * Click listener that opens the drawer of the fragment's crimsonCardsActivity; it performs no
 * other work on click.
 */
package com.dratabex.triangle.triangleFragment.triangleCardsActivityFragment;

import android.view.View;

    class TriangleCardsFragment$3 implements View.OnClickListener
{
    final TriangleCardsFragment fragment;

    TriangleCardsFragment$3(final TriangleCardsFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(final View view) {
        fragment.crimsonCardsActivity.openDrawer();
    }
}
