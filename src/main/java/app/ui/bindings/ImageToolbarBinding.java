/*
 * Inflates the card_activation_success layout and keeps references to its toolbar, its title and
 * its two side images. The outer ConstraintLayout is the root that getRoot returns.
 */
package app.ui.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import ca.renlerix.app.R;
import ca.renlerix.retail.common.widget.CttCenteredBackClickListenerToolbar;

import com.newrelic.agent.android.instrumentation.Instrumented;

import androidx.viewbinding.ViewBinding;

@Instrumented
public final class ImageToolbarBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView iconLeft;

    @NonNull
    public final ImageView iconRight;

    @NonNull
    public final TextView titleText;


    @NonNull
    public final CttCenteredBackClickListenerToolbar toolbar;

    public ImageToolbarBinding(@NonNull ConstraintLayout root,
                                @NonNull ImageView iconLeft, @NonNull ImageView iconRight,
                                @NonNull TextView titleText,

                                @NonNull CttCenteredBackClickListenerToolbar toolbar) {
        this.root = root;
        this.iconLeft = iconLeft;
        this.iconRight = iconRight;
        this.titleText = titleText;

        this.toolbar = toolbar;
    }

    @NonNull
    public static ImageToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets LayoutInflater build layout params from
        // parent without adding the view yet.
        View v = inflater.inflate(R.layout.card_activation_success, parent, false);
        // The view is added by hand only when attaching is asked for and a parent exists; with a
        // null parent the detached view is still returned.
        if (attachToParent && parent != null) {
            parent.addView(v);
        }
        // The inflated root must be a ConstraintLayout, or this cast throws ClassCastException;
        // each child is then found by its id under that root.
        return new ImageToolbarBinding((ConstraintLayout) v, v.findViewById(R.id.icon_left), v.findViewById(R.id.icon_right),
                v.findViewById(R.id.title_text), v.findViewById(R.id.toolbar));
    }

    @NonNull
    @Override
    public final View getRoot() {
        return this.root;
    }
}
