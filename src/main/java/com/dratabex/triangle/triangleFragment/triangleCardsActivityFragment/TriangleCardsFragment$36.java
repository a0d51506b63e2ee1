/*
 * Animator listener for the reverse loyalty card flip. When the first half ends, it removes the
 * background, sets a fixed drawable resource and rotates the view from 270 to 360 degrees. The
 * other callbacks are empty.
 */
package com.dratabex.triangle.triangleFragment.triangleCardsActivityFragment;

import android.animation.Animator;

    class TriangleCardsFragment$36 implements Animator.AnimatorListener
{
    final TriangleCardsFragment fragment;

    TriangleCardsFragment$36(final TriangleCardsFragment fragment) {
        this.fragment = fragment;
    }

    public void onAnimationCancel(final Animator animator) {
    }
    
    public void onAnimationEnd(final Animator animator) {
        fragment.loyaltyCard_ImageView.setBackground(null);
        fragment.loyaltyCard_ImageView.setImageResource(2131230908);
        fragment.loyaltyCard_ImageView.setRotationY(270.0f);
        // Clearing the listener keeps this end handler from running again after the closing
        // rotation, because ViewPropertyAnimator reuses its listener.
        fragment.loyaltyCard_ImageView.animate().rotationY(360.0f).setListener((Animator.AnimatorListener)null);
    }
    
    public void onAnimationRepeat(final Animator animator) {
    }
    
    public void onAnimationStart(final Animator animator) {
    }
}
