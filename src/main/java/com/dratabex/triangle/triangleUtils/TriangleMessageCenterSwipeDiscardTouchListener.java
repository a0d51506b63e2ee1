/*
 * Slides one list row left to uncover a menu behind it, capped at a width taken from a dimension
 * resource, while short taps still reach the row as clicks. onTouch follows one gesture at a time.
 * A down records the start point and obtains a VelocityTracker, moves slide the row once the drag
 * is mostly horizontal, and an up or cancel either leaves the row open or animates it back and
 * clears the gesture fields. Every instance of this class shares the static mPreviousView, so a
 * new swipe closes the last swiped row if it is fully open. On release the row's tag becomes true
 * when it is left open and false when it is sent back.
 */
package com.dratabex.triangle.triangleUtils;

import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

import com.dratabex.triangle.R;

public class TriangleMessageCenterSwipeDiscardTouchListener implements View.OnTouchListener {
    // Cached ViewConfiguration and system-wide constant values
    private int mSlop;
    private long mAnimationTime;

    // Fixed properties
    private View mView;
    private int mViewWidth = 1;
    /**
     * Pixel width of the menu; the constructor overwrites this starting value.
     */
    private int mMaxWidth = 88;

    // Transient properties
    private float mDownX;
    private float mDownY;
    private boolean mSwiping;
    private VelocityTracker mVelocityTracker;
    private float mTranslationX;
    private static View mPreviousView;
    /**
     * True when the down found the row already open, so the matching up is not taken as a click.
     */
    private boolean wasOpened;

    public TriangleMessageCenterSwipeDiscardTouchListener(View view) {
        ViewConfiguration vc = ViewConfiguration.get(view.getContext());
        mSlop = vc.getScaledTouchSlop();
        mAnimationTime = view.getContext().getResources()
                .getInteger(android.R.integer.config_shortAnimTime);
        mMaxWidth = (int)view.getContext().getResources().getDimension(R.dimen.triangle_message_center_menu_discard_width);
        mView = view;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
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

                // Open means x at or past minus the menu width: with a 200 px menu, x = -200 is
                // open and -150 is not. Both branches return true to claim the gesture, so its
                // moves and its up reach this listener.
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
                // No tracker means no down was seen or the gesture already ended, so the event
                // goes unconsumed.
                if (mVelocityTracker == null) {
                    break;
                }

                float deltaX = motionEvent.getRawX() - mDownX;

                if (deltaX > 0) {
                    //can't swipe right
                    mVelocityTracker.recycle();
                    mVelocityTracker = null;
                    mTranslationX = 0;
                    mSwiping = false;
                    return true;
                }

                // A row within 20 px of rest counts as a tap: a lift at x = -5 clicks, one at -30
                // does not.
                if (view.getX() > -20 && !wasOpened)
                    //row is not opened, treat the touch as a click
                    mView.performClick();

                mVelocityTracker.addMovement(motionEvent);
                mVelocityTracker.computeCurrentVelocity(1000);
                if (mSwiping) {
                    // The drag must pass the width strictly: with a 200 px menu, a -250 px drag
                    // stays open at the -200 the move clamp set, while -150 animates back. The
                    // early return keeps this gesture's mTranslationX.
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

                // Swiping starts once horizontal travel exceeds the touch slop and is more than
                // twice the vertical travel. With slop 16, dx = -40 and dy = 15 qualifies (15 <
                // 20), while dy = 25 does not. Once set, it lasts until the up or cancel.
                if (Math.abs(deltaX) > mSlop && Math.abs(deltaY) < Math.abs(deltaX) / 2) {
                    mSwiping = true;
                    mView.getParent().requestDisallowInterceptTouchEvent(true);

                    // Cancel listviews ScrollListener
                    MotionEvent cancelEvent = MotionEvent.obtain(motionEvent);
                    cancelEvent.setAction(MotionEvent.ACTION_CANCEL |
                            (motionEvent.getActionIndex()
                                    << MotionEvent.ACTION_POINTER_INDEX_SHIFT));
                    // The row gets a cancel copy of this event so it drops its own pressed or
                    // long-press handling; the copy is recycled at once.
                    mView.onTouchEvent(cancelEvent);
                    cancelEvent.recycle();
                }

                if (mSwiping) {
                    if(mPreviousView != null && mView != mPreviousView && mPreviousView.getX() <= -mMaxWidth)
                        mPreviousView.animate()
                            .translationX(0)
                            .setDuration(mAnimationTime)
                            .setListener(null);

                    mPreviousView = mView;
                    if(deltaX < -mMaxWidth)
                        deltaX = -mMaxWidth;

                    mTranslationX = deltaX;
                    mView.setTranslationX(deltaX);
                    return true;
                }
                break;
            }

            case MotionEvent.ACTION_CANCEL: {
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
