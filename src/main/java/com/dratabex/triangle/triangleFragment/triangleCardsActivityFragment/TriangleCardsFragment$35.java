/*
 * Animator listener for the first half of a loyalty card flip. When that rotation ends, it swaps
 * in a generated barcode bitmap and a background, then turns the view from 270 to 360 degrees to
 * finish the flip. The cancel, repeat and start callbacks do nothing.
 */
package com.dratabex.triangle.triangleFragment.triangleCardsActivityFragment;

import android.animation.Animator;
import android.graphics.Bitmap;

    class TriangleCardsFragment$35 implements Animator.AnimatorListener
{
    final TriangleCardsFragment fragment;

    TriangleCardsFragment$35(final TriangleCardsFragment fragment) {
        this.fragment = fragment;
    }

    public void onAnimationCancel(final Animator animator) {
    }
    
    public void onAnimationEnd(final Animator animator) {
        final Bitmap bitmap = fragment.createBarCode();
        // If createBarCode returns null, the image and background stay as they are, but the second
        // half of the rotation still runs.
        if (bitmap != null) {
            fragment.loyaltyCard_ImageView.setImageBitmap(bitmap);
            fragment.loyaltyCard_ImageView.setBackground(fragment.getResources().getDrawable(2131230894));
        }
        fragment.loyaltyCard_ImageView.setRotationY(270.0f);
        // ViewPropertyAnimator keeps its listener between animations, so clearing it stops this
        // end handler from firing again when the second rotation ends.
        fragment.loyaltyCard_ImageView.animate().rotationY(360.0f).setListener((Animator.AnimatorListener)null);
    }
    
    public void onAnimationRepeat(final Animator animator) {
    }
    
    public void onAnimationStart(final Animator animator) {
    }
}
