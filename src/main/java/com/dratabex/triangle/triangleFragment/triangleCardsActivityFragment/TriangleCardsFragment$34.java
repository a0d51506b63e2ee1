/*
 * Click listener that dismisses the fragment's mRememberMeOpenDialog; it holds the fragment only
 * to reach that dialog.
 */
package com.dratabex.triangle.triangleFragment.triangleCardsActivityFragment;

import android.view.View;

    class TriangleCardsFragment$34 implements View.OnClickListener
{
    final TriangleCardsFragment fragment;

    TriangleCardsFragment$34(final TriangleCardsFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(final View view) {
        fragment.mRememberMeOpenDialog.dismiss();
    }
}
