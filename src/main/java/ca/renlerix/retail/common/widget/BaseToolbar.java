/*
 * Abstract toolbar that, while constructing, applies a title from XML attributes, sets elevation
 * and a white background outside the layout editor, and inflates the subclass's layout from
 * getLayout into itself. Subclasses supply getLayout and setTitle. getActivity walks the context
 * wrappers to find the hosting activity and caches it. showView fades and scales a view in, and
 * tracks progress in animationState so repeated calls don't restart a show that is already
 * running.
 */
package ca.renlerix.retail.common.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.newrelic.agent.android.instrumentation.Instrumented;

import benefits.partner.StyleableAttributes;
import ca.renlerix.retail.common.R;
import androidx.core.content.ContextCompat;
import interpolator.EasingInterpolator;

/**
 * Base toolbar that reads its title from attributes and inflates its own layout
 */
@Instrumented
public abstract class BaseToolbar extends Toolbar {

    /**
     * Values of animationState: no animation running, hiding, or showing.
     */
    private static final int IDLE = 0, HIDE = 1, SHOW = 2;

    public AppCompatActivity activity;

    public String subtitle;

    /** The title last set, kept by toolbars that apply it once their title view is inflated. */
    public String titleText;

    public int animationState = IDLE;

    public BaseToolbar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            // The title is read from index 0 of the chipAttrs set, and the finally block recycles
            // the TypedArray even if setTitle throws.
            TypedArray a = context.obtainStyledAttributes(attrs, StyleableAttributes.chipAttrs, 0, 0);
            try {
                setTitle(a.getString(0));
            } finally {
                a.recycle();
            }
        }

        if (!isInEditMode()) {
            setElevation(getResources().getDimension(R.dimen.elevation_toolbar));
            setBackgroundColor(ContextCompat.getColor(getContext(), R.color.CtcWhite));
        }
        setContentInsetStartWithNavigation(0);
        // Inflation comes after setTitle, so the subclass layout's views are added as children of
        // this toolbar once the title is already known.
        inflate(context, getLayout(), this);
    }

    public AppCompatActivity getActivity() {
        // Only a found activity is cached; when the lookup returns null, the search runs again on
        // the next call.
        if (activity != null) {
            return activity;
        }
        Context context = getContext();
        // Unwraps ContextWrapper layers until an Activity is found, and returns null if the chain
        // ends first.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return activity = (AppCompatActivity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public abstract int getLayout();

    @Override
    public abstract void setTitle(@Nullable CharSequence text);

    public final void showView(View view) {
        // Returns early when a show is already in effect. For a hidden view that means the state
        // is SHOW; for a visible view it means any state but HIDE. For example, a visible view in
        // state IDLE returns at once, while a visible view in the middle of a hide is animated
        // back in.
        if (view.getVisibility() != VISIBLE ? animationState == SHOW : animationState != HIDE) {
            return;
        }
        // Cancelling first stops a running hide before this animation replaces its listener.
        view.animate().cancel();
        animationState = SHOW;
        view.animate().scaleX(1f).scaleY(1f).alpha(1f)
                .setDuration(200)
                .setInterpolator(new EasingInterpolator())
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        // Visibility is set when the 200 ms fade and scale to 1 begins, so the
                        // view is visible for the whole animation.
                        view.setVisibility(VISIBLE);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Going back to IDLE lets a later showView call on a hidden view run
                        // again.
                        animationState = IDLE;
                    }
                });
    }
}
