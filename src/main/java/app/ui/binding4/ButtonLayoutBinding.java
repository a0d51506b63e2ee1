/*
 * Inflates a layout whose root must be a ConstraintLayout and wraps it in a ViewBinding that
 * exposes that root and one CttButton child. inflate checks five child ids in a fixed order. It
 * builds the binding only when every one resolves; otherwise it throws, naming the first id that
 * is absent. getRoot hands back the same root view that inflate stored.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import ca.renlerix.retail.common.widget.CttButton;

import com.newrelic.agent.android.instrumentation.Instrumented;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

@Instrumented
public final class ButtonLayoutBinding implements ViewBinding {
    @NonNull
    public final CttButton button;
    /**
     * The root held here is what getRoot returns, so callers attach this exact view to their
     * hierarchy.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * The constructor stores both views as given and does no checks of its own beyond the NonNull
     * annotations.
     */
    public ButtonLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull CttButton button) {
        this.rootView = rootView;
        this.button = button;
    }

    @NonNull
    public static ButtonLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup) {
        int id;
        // attachToRoot is false, so the view is not added to viewGroup. viewGroup, which may be
        // null, only supplies the layout params for the root.
        View view = layoutInflater.inflate(2131558500, viewGroup, false);
        // Every child view is required; id ends up as the id of the first one that is missing.
        TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131362687);
        if (textView != null) {
            // This is the only child kept in the binding; the other lookups just have to succeed.
            CttButton cttButton = (CttButton) ViewBindings.findChildViewById(view, 2131363616);
            if (cttButton != null) {
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, 2131364405);
                if (imageView != null) {
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, 2131365160);
                    if (textView2 != null) {
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, 2131365164);
                        if (textView3 != null) {
                            // The root is cast to ConstraintLayout, so a layout with any other
                            // root type fails here with ClassCastException.
                            return new ButtonLayoutBinding((ConstraintLayout) view, cttButton);
                        }
                        id = 2131365164;
                    } else {
                        id = 2131365160;
                    }
                } else {
                    id = 2131364405;
                }
            } else {
                id = 2131363616;
            }
        } else {
            id = 2131362687;
        }
        // getResourceName turns the numeric id into a readable resource name for the message. An
        // id with no name would throw Resources.NotFoundException instead.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
