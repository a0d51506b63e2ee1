/*
 * Manages the indicator row under a CttTextInputLayout: an error slot, further indicators such as
 * a counter, and the switch between them. States are ints: 0 shows nothing, 1 the error view and 2
 * the counter view. currentState is what is on screen and pendingState is what should be.
 * clearError sets pendingState and calls transitionIndicator, which either animates with an
 * AnimatorSet or swaps visibility at once. Each addIndicator needs a matching removeIndicator so
 * errorCount and indicatorCount return to zero and their containers hide.
 */
package ca.renlerix.retail.common.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import android.widget.Space;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.ArrayList;

import com.google.android.material.animation.AnimationUtils;
import com.google.android.material.animation.AnimatorSetCompat;

@SuppressLint("RestrictedApi")
@Instrumented
/**
 * Responsible to display the indicator under the input fields
 */
public final class InputIndicatorHelper {

    public final Context context;
    public final CttTextInputLayout inputLayout;

    /**
     * Vertical slide distance in pixels: an incoming indicator starts 10 px above its place.
     */
    public final float translationOffset;

    public FrameLayout errorFrame;
    /**
     * Number of views held in errorFrame; the frame is hidden when this drops to zero.
     */
    public int errorCount;
    public LinearLayout indicatorLayout;

    /**
     * Number of indicators in the whole row, errorFrame's included; the row is hidden at zero.
     */
    public int indicatorCount;

    @Nullable
    public AnimatorSet indicatorAnimator;

    @Nullable
    public AppCompatTextView errorView;

    // Error text
    public boolean errorEnabled;
    public CharSequence errorText;
    public int errorTextAppearance;

    // Counter
    public boolean counterEnabled;
    public AppCompatTextView counterView;
    public CharSequence counterText;
    public int counterTextAppearance;

    public Typeface typeface;

    /**
     * State now on screen (0, 1 or 2).
     */
    public int currentState;

    /**
     * State the next transition should reach.
     */
    public int pendingState;

    public InputIndicatorHelper(CttTextInputLayout inputLayout) {
        context = inputLayout.getContext();
        this.inputLayout = inputLayout;
        translationOffset = 10;
    }

    /**
     * Add an indicator to the indicator layout at the given position
     */
    public void addIndicator(AppCompatTextView view, int index) {
        // The row is built on the first indicator and appended to the input layout with
        // MATCH_PARENT width and WRAP_CONTENT height.
        if (indicatorLayout == null && errorFrame == null) {
            indicatorLayout = new LinearLayout(context);
            indicatorLayout.setOrientation(LinearLayout.HORIZONTAL);
            inputLayout.addView(indicatorLayout, -1, -2);
            errorFrame = new FrameLayout(context);
            indicatorLayout.addView(errorFrame, -1, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT));
            Space space = new Space(context, null);
            // Zero-width spacer with weight 1 takes the leftover width, pushing indicators added
            // after it to the end of the row.
            LinearLayout.LayoutParams spaceLayoutParams = new LinearLayout.LayoutParams(0, 0, 1f);
            indicatorLayout.addView(space, spaceLayoutParams);
            if (inputLayout.getEditText() != null) {
                updateIndicatorPadding();
            }
        }
        // Slots 0 and 1 stack in errorFrame. Other indexes go straight into the row, where
        // errorFrame is child 0 and the spacer child 1, so index 2 lands after the spacer.
        if (index == 0 || index == 1) {
            errorFrame.setVisibility(View.VISIBLE);
            errorFrame.addView(view);
            errorCount++;
        } else {
            indicatorLayout.addView(view, index);
        }
        indicatorLayout.setVisibility(View.VISIBLE);
        indicatorCount++;
    }

    public void updateIndicatorPadding() {
        // Aligns the row with the edit text's start and end padding so indicators line up with the
        // typed text.
        if (indicatorLayout != null && inputLayout.getEditText() != null) {
            indicatorLayout.setPaddingRelative(inputLayout.getEditText().getPaddingStart(), 0,
                    inputLayout.getEditText().getPaddingEnd(), 0);
        }
    }

    public void cancelAnimations() {
        if (indicatorAnimator != null) {
            // Cancelling a running AnimatorSet also calls its end listener, so the interrupted
            // transition still commits its target state.
            indicatorAnimator.cancel();
        }
    }

    public void addIndicatorAnimators(ArrayList list, boolean tryAnimation, AppCompatTextView indicator, int indicatorState, int currentState, int newState) {
        // Disabled or missing indicators get no animator.
        if (indicator == null || !tryAnimation) {
            return;
        }
        // Only an indicator being left or entered is animated. For 1 to 2 both views animate; for
        // 0 to 1 only the error view does.
        if (indicatorState != newState && indicatorState != currentState) {
            return;
        }
        // The incoming indicator fades to 1 in 167 ms, and the outgoing one fades to 0.
        boolean active = newState == indicatorState;
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(indicator, View.ALPHA, active ? 1f : 0f);
        alphaAnimator.setDuration(167L);
        alphaAnimator.setInterpolator(AnimationUtils.LINEAR_INTERPOLATOR);
        list.add(alphaAnimator);

        if (active) {
            // Only the incoming indicator also slides down from -translationOffset to 0, over 217
            // ms.
            ObjectAnimator translationAnimator = ObjectAnimator.ofFloat(indicator, View.TRANSLATION_Y, -translationOffset, 0f);
            translationAnimator.setDuration(217L);
            translationAnimator.setInterpolator(AnimationUtils.LINEAR_OUT_SLOW_IN_INTERPOLATOR);
            list.add(translationAnimator);
        }
    }

    /**
     * Check if error widget should be displayed.
     */
    public boolean shouldShowError() {
        // True only if the error is the pending state and there is an error view with non-empty
        // text.
        return pendingState == 1 && errorView != null && !TextUtils.isEmpty(errorText);
    }

    @Nullable
    public TextView getIndicatorView(int state) {
        // Maps a state to its view; 0 and unknown states have none.
        switch (state) {
            case 1:
                return errorView;
            case 2:
                return counterView;
        }
        return null;
    }

    /**
     * Clear the error state and update error indicator.
     */
    public void clearError() {
        errorText = null;
        cancelAnimations();
        // pendingState changes only while the error is on screen: to the counter if it is enabled
        // and has text, otherwise to 0. In any other state the existing pending state is kept.
        if (currentState == 1) {
            if (!counterEnabled || TextUtils.isEmpty(counterText)) {
                pendingState = 0;
            } else {
                pendingState = 2;
            }
        }
        // With null as the new text, the comparison reports a change whenever the error view's
        // text is non-null, so animation depends mainly on the layout being laid out and enabled.
        transitionIndicator(currentState, pendingState, shouldAnimate(errorView, null));
    }

    /**
     * Remove an indicator.
     */
    public void removeIndicator(AppCompatTextView indicator, int index) {
        if (indicatorLayout != null) {
            // The index must match the one given to addIndicator, so the view is removed from the
            // container it went into and the right counter is decremented.
            if ((index == 0 || index == 1) && errorFrame != null) {
                errorCount--;
                if (errorCount == 0) {
                    errorFrame.setVisibility(View.GONE);
                }
                errorFrame.removeView(indicator);
            } else {
                indicatorLayout.removeView(indicator);
            }
            indicatorCount--;
            if (indicatorCount == 0) {
                indicatorLayout.setVisibility(View.GONE);
            }
        }
    }

    public boolean shouldAnimate(AppCompatTextView view, @Nullable CharSequence newText) {
        return inputLayout.isLaidOut()
                && inputLayout.isEnabled()
                && (pendingState != currentState || view == null || !TextUtils.equals(view.getText(), newText));
    }

    public void transitionIndicator(final int fromState, final int toState, boolean tryAnimation) {
        // In the animated path, currentState is committed only in onAnimationEnd, so it still
        // holds the old state while the animation runs.
        if (tryAnimation) {
            AnimatorSet animatorSet = new AnimatorSet();
            indicatorAnimator = animatorSet;
            ArrayList<Animator> animators = new ArrayList<>();
            addIndicatorAnimators(animators, counterEnabled, counterView, 2, fromState, toState);
            addIndicatorAnimators(animators, errorEnabled, errorView, 1, fromState, toState);
            AnimatorSetCompat.playTogether(animatorSet, animators);
            final View last = getIndicatorView(fromState);
            final View current = getIndicatorView(toState);
            animatorSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    currentState = toState;
                    indicatorAnimator = null;
                    if (last != null) {
                        // INVISIBLE keeps the old indicator's space in the row; leaving the error
                        // state also clears the error text.
                        last.setVisibility(View.INVISIBLE);
                        if (fromState == 1 && errorView != null) {
                            errorView.setText(null);
                        }
                    }
                }

                @Override
                public void onAnimationStart(Animator animation) {
                    if (current != null) {
                        current.setVisibility(View.VISIBLE);
                    }
                }
            });
            animatorSet.start();
        } else if (fromState != toState) {
            if (toState != 0) {
                View mIndicatorView =  getIndicatorView(toState);
                if (mIndicatorView != null) {
                    mIndicatorView.setVisibility(View.VISIBLE);
                    // Alpha is reset to 1 in case an earlier fade-out left it at 0.
                    mIndicatorView.setAlpha(1f);
                }
            }
            if (fromState != 0) {
                View mIndicatorView = getIndicatorView(fromState);
                if (mIndicatorView != null) {
                    mIndicatorView.setVisibility(View.INVISIBLE);
                    if (fromState == 1 && errorView != null) {
                        errorView.setText(null);
                    }
                }
            }
            // Committed immediately, unlike the animated path.
            currentState = toState;
        }
        // These layout refreshes run on every call, even when the state is unchanged.
        // TextInputLayout's drawable-state pass updates the edit text's background, the label and the box.
        inputLayout.refreshDrawableState();
    }
}
