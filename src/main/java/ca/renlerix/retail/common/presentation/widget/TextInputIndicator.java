/*
 * Drives the caption row under a CtcTextInputLayout, holding the error and helper views and moving
 * between the none, error and helper states. The row is built on the first addIndicatorView with a
 * frame shared by error and helper, a weighted spacer and any other views, and removeIndicatorView
 * counts them down and hides empty containers. setIndicatorState either runs an AnimatorSet that
 * commits currentState when it ends or switches views at once, while updateErrorState and
 * shouldAnimateIndicator choose the target and whether to animate.
 */
package ca.renlerix.retail.common.presentation.widget;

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
import androidx.core.view.ViewCompat;
import android.widget.Space;

import com.google.android.material.animation.AnimationUtils;
import com.google.android.material.animation.AnimatorSetCompat;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.ArrayList;

@Deprecated(since = "Class should be refactored and migrated to Kotlin")
@SuppressLint("RestrictedApi")
@Instrumented
public final class TextInputIndicator {

    /**
     * Set for the running caption animation and cleared when it ends, so non-null means a
     * transition is in flight.
     */
    @Nullable
    public AnimatorSet animatorSet;

    /**
     * Pixel distance an incoming caption starts above its resting place before sliding down.
     */
    public final float translationDistance;

    public final CtcTextInputLayout inputLayout;
    public final Context context;

    @Nullable
    public LinearLayout indicatorLayout;
    /**
     * Count of views added through addIndicatorView; when removals bring it to zero the row is
     * hidden.
     */
    public int indicatorCount;

    @Nullable
    public FrameLayout errorFrame;
    /**
     * Views held in errorFrame; the frame is hidden when this reaches zero.
     */
    public int errorFrameCount;

    /**
     * State the views currently show; with animation it changes only when the set ends, while
     * targetState holds the requested state.
     */
    public int currentState;
    public int targetState;

    public boolean helperEnabled;
    public boolean errorEnabled;

    public AppCompatTextView helperView;

    @Nullable
    public CharSequence helperText;

    public int helperTextAppearance;

    public AppCompatTextView errorView;

    @Nullable
    public CharSequence errorText;

    public int errorTextAppearance;

    public Typeface typeface;

    public TextInputIndicator(CtcTextInputLayout inputLayout) {
        this.context = inputLayout.getContext();
        this.inputLayout = inputLayout;
        translationDistance = this.context.getResources().getDimensionPixelSize(2131166777);
    }

    public final void addIndicatorView(AppCompatTextView indicatorView, int index) {
        Context context;
        // Both containers are built together on first use, so later calls reuse them.
        if (indicatorLayout == null && errorFrame == null) {
            context = this.context;
            indicatorLayout = new LinearLayout(context);
            indicatorLayout.setOrientation(LinearLayout.HORIZONTAL);
            // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
            inputLayout.addView(indicatorLayout, -1, -2);
            errorFrame = new FrameLayout(context);
            indicatorLayout.addView(errorFrame, -1, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
            Space spacer = new Space(context, null);
            // Zero size with weight 1 makes the spacer take the leftover width, so a view added at
            // index 2 lands after it and is pushed to the end of the row.
            LinearLayout.LayoutParams spacerLp = new LinearLayout.LayoutParams(0, 0, 1);
            indicatorLayout.addView(spacer, spacerLp);
            if (inputLayout.getEditText() != null) {
                updateIndicatorPadding();
            }
        }
        // Indices 0 and 1 share the frame; any other index goes straight into the row
        if (index == 0 || index == 1) {
            errorFrame.setVisibility(View.VISIBLE);
            errorFrame.addView(indicatorView);
            errorFrameCount++;
        } else {
            indicatorLayout.addView(indicatorView, index);
        }
        // Each add shows the row and is counted, matching the decrements in removeIndicatorView.
        indicatorLayout.setVisibility(View.VISIBLE);
        indicatorCount++;
    }

    public final void updateIndicatorPadding() {
        if (indicatorLayout != null && inputLayout.getEditText() != null) {
            // Aligns captions with the edit text's start and end padding, in direction-aware
            // terms.
            ViewCompat.setPaddingRelative(
                    indicatorLayout,
                    inputLayout.getEditText().getPaddingStart(),
                    0,
                    inputLayout.getEditText().getPaddingEnd(),
                    0);
        }
    }

    public final void cancelAnimator() {
        if (animatorSet != null) {
            animatorSet.cancel();
        }
    }

    public final void addAnimators(
            ArrayList<Animator> animators,
            boolean enabled,
            @Nullable AppCompatTextView labelView,
            int indicatorState,
            int currentState,
            int targetState) {
        if (labelView == null || !enabled) {
            return;
        }
        // Only the indicator being entered or left animates: going from helper to error, helper
        // fades to 0 over 167 ms while error fades to 1 and slides from -translationDistance to 0
        // over 217 ms.
        if (targetState == indicatorState || currentState == indicatorState) {
            boolean animIn = targetState == indicatorState;
            ObjectAnimator opac = ObjectAnimator.ofFloat(labelView, View.ALPHA, animIn ? 1.0f : 0.0f);
            opac.setDuration(CAPTION_FADE_ANIMATION_DURATION);
            opac.setInterpolator(AnimationUtils.LINEAR_INTERPOLATOR);
            animators.add(opac);
            if (targetState == indicatorState) {
                ObjectAnimator ypos = ObjectAnimator.ofFloat(
                        labelView,
                        View.TRANSLATION_Y,
                        -translationDistance, 0.0f);

                ypos.setDuration(CAPTION_TRANSLATE_Y_ANIMATION_DURATION);
                ypos.setInterpolator(AnimationUtils.LINEAR_OUT_SLOW_IN_INTERPOLATOR);
                animators.add(ypos);
            }
        }
    }

    /**
     * Reads targetState, so it is true as soon as error is requested, before any animation ends,
     * provided error text is non-empty.
     */
    public final boolean isErrorShowing() {
        return targetState == STATE_ERROR
                && errorView != null
                && !TextUtils.isEmpty(errorText);
    }

    public final void setIndicatorState(
            final int fromState, final int toState, boolean withAnimation) {
        if (withAnimation) {
            animatorSet = new AnimatorSet();

            ArrayList<Animator> animators = new ArrayList<>();
            addAnimators(animators, helperEnabled, helperView, STATE_HELPER, fromState, toState);
            addAnimators(animators, errorEnabled, errorView, STATE_ERROR, fromState, toState);

            AnimatorSetCompat.playTogether(animatorSet, animators);

            // Resolved before start; STATE_NONE yields null, so there is no view to show or hide
            // for it.
            final TextView fromView = getIndicatorTextView(fromState);
            final TextView toView = getIndicatorTextView(toState);

            animatorSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animator) {
                    if (toView != null) {
                        toView.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    // If we've just finished hiding the error view, clear the error once finished
                    currentState = toState;
                    TextInputIndicator.this.animatorSet = null;
                    if (fromView != null) {
                        fromView.setVisibility(View.INVISIBLE);
                        if (fromState == STATE_ERROR && TextInputIndicator.this.errorView != null) {
                            TextInputIndicator.this.errorView.setText(null);
                        }
                    }
                }
            });
            animatorSet.start();
        } else {
            // A call with equal states changes nothing here; otherwise the target view shows fully
            // opaque, the old one hides with error text cleared, and currentState updates at once.
            if (fromState != toState) {
                if (toState != STATE_NONE) {
                    TextView toView = getIndicatorTextView(toState);
                    if (toView != null) {
                        toView.setVisibility(View.VISIBLE);
                        toView.setAlpha(1f);
                    }
                }
                if (fromState != STATE_NONE) {
                    TextView fromView = getIndicatorTextView(fromState);
                    if (fromView != null) {
                        fromView.setVisibility(View.INVISIBLE);
                        if (fromState == STATE_ERROR) {
                            fromView.setText(null);
                        }
                    }
                }
                currentState = toState;
            }
        }

        // Runs after every change. With animation these run as soon as the set starts, not when it
        // ends.
        // TextInputLayout's drawable-state pass updates the edit text's background, the label and the box.
        inputLayout.refreshDrawableState();
    }

    /**
     * Fade and slide durations in milliseconds used by addAnimators.
     */
    private static final int CAPTION_FADE_ANIMATION_DURATION = 167;
    private static final int CAPTION_TRANSLATE_Y_ANIMATION_DURATION = 217;

    static final int STATE_NONE = 0;
    static final int STATE_ERROR = 1;
    static final int STATE_HELPER = 2;

    @Nullable
    public final TextView getIndicatorTextView(int indicatorState) {
        // Any value other than 1 or 2 falls into the STATE_NONE case and yields null.
        switch (indicatorState) {
            default:
            case STATE_NONE:
                return null;
            case STATE_ERROR:
                return errorView;
            case STATE_HELPER:
                return helperView;
        }
    }

    public final void updateErrorState() {

        // Clearing errorText first makes isErrorShowing false from here on.
        errorText = null;

        // Cancelling a running set fires its end listener, so currentState reflects the last
        // transition before it is read below.
        cancelAnimator();

        // Leaving error goes to helper only when helper is enabled and has text, else to none;
        // when error is not current, targetState is left as it was.
        if (currentState == STATE_ERROR) {
            if (helperEnabled && !TextUtils.isEmpty(helperText)) {
                targetState = STATE_HELPER;
            } else {
                targetState = STATE_NONE;
            }
        }

        // A null target text means an error view still holding text counts as a change for
        // shouldAnimateIndicator.
        setIndicatorState(
                currentState, targetState, shouldAnimateIndicator(errorView, null));
    }

    /**
     * Removes an indicator view and hides its container once it holds no more views.
     */
    public final void removeIndicatorView(AppCompatTextView textView, int index) {

        if (indicatorLayout == null) {
            return;
        }

        // The index must match the one used when adding, or the two counts drift from the real
        // children.
        if ((index == 0 || index == 1) && errorFrame != null) {
            if (--errorFrameCount == 0) {
                errorFrame.setVisibility(View.GONE);
            }
            errorFrame.removeView(textView);
        } else {
            indicatorLayout.removeView(textView);
        }

        if (--indicatorCount == 0) {
            indicatorLayout.setVisibility(View.GONE);
        }
    }

    public final boolean shouldAnimateIndicator(
            AppCompatTextView tv, @Nullable CharSequence targetText) {

        // Animates only a laid-out, enabled layout, and only when the state changes, the view is
        // missing, or its text differs from targetText.
        return ViewCompat.isLaidOut(inputLayout)
                && inputLayout.isEnabled()
                && (targetState != currentState || tv == null || !TextUtils.equals(tv.getText(), targetText));
    }
}
