/*
 * Click listener that closes the fragment's mOpenDialog; it keeps the fragment reference only to
 * reach that dialog.
 */
package com.dratabex.triangle.triangleFragment.triangleCardsActivityFragment;

import android.view.View;

    class TriangleCardsFragment$27 implements View.OnClickListener
{
    final TriangleCardsFragment fragment;

    TriangleCardsFragment$27(final TriangleCardsFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(final View view) {
        fragment.mOpenDialog.dismiss();
    }
}
