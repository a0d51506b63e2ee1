/*
 * Gives a list row a left swipe that uncovers a menu whose width comes from the mark-deleted
 * dimension resource, step for step like the discard listener. A down records the start, mostly
 * horizontal moves slide the row up to the menu width, and an up or cancel settles it. Its static
 * mPreviousView belongs to this class alone, so rows using it close each other but not rows using
 * the discard listener. A lift with little travel clicks the row, and the row's tag records
 * whether it was left open.
 */
package com.dratabex.triangle.triangleUtils;

import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

import com.dratabex.triangle.R;

public class TriangleMessageCenterSwipeTouchListener implements View.OnTouchListener {
    // Cached ViewConfiguration and system-wide constant values
    private int mSlop;
    private long mAnimationTime;

    // Fixed properties
    private View mView;
    private int mViewWidth = 1;
    /**
     * Replaced in the constructor by the dimension resource, in pixels.
     */
    private int mMaxWidth = 176;

    // Transient properties
    private float mDownX;
    private float mDownY;
    private boolean mSwiping;
    private VelocityTracker mVelocityTracker;
    private float mTranslationX;
    private static View mPreviousView;
    private boolean wasOpened;

    public TriangleMessageCenterSwipeTouchListener(View view) {
        ViewConfiguration vc = ViewConfiguration.get(view.getContext());
        mSlop = vc.getScaledTouchSlop();
        mAnimationTime = view.getContext().getResources()
                .getInteger(android.R.integer.config_shortAnimTime);
        mMaxWidth = (int)view.getContext().getResources().getDimension(R.dimen.triangle_message_center_menu_mark_deleted_width);
        mView = view;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Moves the event by the translation the last swiping move stored; it is 0 after a reset,
        // but the keep-open branch on up leaves the old value in place.
        motionEvent.offsetLocation(mTranslationX, 0);

        if (mViewWidth < 2) {
            mViewWidth = mView.getWidth();
        }

        switch (motionEvent.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                // we touched view the new view...

                mDownX = motionEvent.getRawX();
                mDownY = motionEvent.getRawY();
                wasOpened = false;

                // A row already slid to the full width, e.g. x = -176 with a 176 px menu, is
                // closed on this down and flagged so the up will not click it.
                if(mView.getX() <= -mMaxWidth){
                    wasOpened = true;
                    //the row is open: close it and consume the event
                    mVelocityTracker = VelocityTracker.obtain();
                    mView.animate()
                            .translationX(0)
                            .setDuration(mAnimationTime)
                            .setListener(null);
                    return true;
                }
                else
                {
                    mVelocityTracker = VelocityTracker.obtain();

                    mVelocityTracker.addMovement(motionEvent);
                    return true;
                }
            }

            case MotionEvent.ACTION_UP: {
                if (mVelocityTracker == null) {
                    break;
                }

                float deltaX = motionEvent.getRawX() - mDownX;

                // A lift to the right of the start point resets the tracker and swipe state and
                // consumes the event, with no click and no tag change.
                if (deltaX > 0) {
                    //can't swipe right
                    mVelocityTracker.recycle();
                    mVelocityTracker = null;
                    mTranslationX = 0;
                    mSwiping = false;
                    return true;
                }

                // Uses the x of the view passed in, which must be within 20 px of rest, together
                // with a row that was not open at the down, for a click.
                if (view.getX() > -20 && !wasOpened)
                //row is not opened, treat the touch as a click
                    mView.performClick();

                mVelocityTracker.addMovement(motionEvent);
                mVelocityTracker.computeCurrentVelocity(1000);
                if (mSwiping) {
                    // The row stays open only if the finger went strictly past the width, e.g.
                    // -200 px with a 176 px menu; -100 px sends the row back with its tag set to
                    // false.
                    if (deltaX < -mMaxWidth) {
                        //show unread discard option
                        mView.setTag(true);
                        mVelocityTracker.recycle();
                        mVelocityTracker = null;
                        mSwiping = false;
                        return true;
                    }
                    else {
                        //close discard option view
                        mView.setTag(false);
                        mView.animate()
                                .translationX(0)
                                .alpha(1)
                                .setDuration(mAnimationTime)
                                .setListener(null);
                    }
                }
                mVelocityTracker.recycle();
                mVelocityTracker = null;
                mTranslationX = 0;
                mDownX = 0;
                mDownY = 0;
                mSwiping = false;
                break;
            }

            case MotionEvent.ACTION_MOVE: {
                if (mVelocityTracker == null) {
                    break;
                }

                mVelocityTracker.addMovement(motionEvent);
                float deltaX = motionEvent.getRawX() - mDownX;
                float deltaY = motionEvent.getRawY() - mDownY;

                if (deltaX > 0) {
                    //can't swipe right
                    mView.setTranslationX(0);
                    return true;
                }

                // The drag must exceed the touch slop, and its vertical part must be under half
                // the horizontal; e.g. dx = -30 and dy = 10 passes with slop 16.
                if (Math.abs(deltaX) > mSlop && Math.abs(deltaY) < Math.abs(deltaX) / 2) {
                    mSwiping = true;
                    mView.getParent().requestDisallowInterceptTouchEvent(true);

                    // Cancel listviews ScrollListener
                    MotionEvent cancelEvent = MotionEvent.obtain(motionEvent);
                    cancelEvent.setAction(MotionEvent.ACTION_CANCEL |
                            (motionEvent.getActionIndex()
                                    << MotionEvent.ACTION_POINTER_INDEX_SHIFT));
                    mView.onTouchEvent(cancelEvent);
                    cancelEvent.recycle();
                }

                if (mSwiping) {
                    if(mPreviousView != null && mView != mPreviousView && mPreviousView.getX() <= -mMaxWidth)
                        mPreviousView.animate()
                                .translationX(0)
                                .setDuration(mAnimationTime)
                                .setListener(null);

                        // Runs on every swiping move, not just when the closing animation above
                        // starts, since the if has no braces.
                        mPreviousView = mView;
                    // Clamps the slide at the menu width, so a -250 px drag shows as -176 with a
                    // 176 px menu.
                    if(deltaX < -mMaxWidth)
                        deltaX = -mMaxWidth;

                    mTranslationX = deltaX;
                    mView.setTranslationX(deltaX);
                    return true;
                }
                break;
            }

            case MotionEvent.ACTION_CANCEL: {
                // Cancel animates the row back and clears the gesture state but leaves the tag as
                // it was.
                if (mVelocityTracker == null) {
                    break;
                }

                mView.animate()
                        .translationX(0)
                        .alpha(1)
                        .setDuration(mAnimationTime)
                        .setListener(null);

                mVelocityTracker.recycle();
                mVelocityTracker = null;
                mTranslationX = 0;
                mDownX = 0;
                mDownY = 0;
                mSwiping = false;
                break;
            }
        }

        return false;
    }
}
