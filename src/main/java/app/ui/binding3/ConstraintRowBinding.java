/*
 * Inflates a row layout and binds its root, divider and label text, failing fast when a required
 * child is absent. inflate finds each child in turn, the constructor only stores them, and getRoot
 * returns the constraint-layout root.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.newrelic.agent.android.instrumentation.Instrumented;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

@Instrumented
public final class ConstraintRowBinding implements ViewBinding {
    @NonNull
    public final View divider;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final ConstraintLayout root;

    public ConstraintRowBinding(@NonNull ConstraintLayout constraintLayout, @NonNull View view, @NonNull TextView textView) {
        this.root = constraintLayout;
        this.divider = view;
        this.labelText = textView;
    }

    @NonNull
    public static ConstraintRowBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup) {
        // attachToRoot is false, so the row is not added to the parent here; the parent, which may
        // be null, only supplies layout parameters.
        View inflate = layoutInflater.inflate(2131558856, viewGroup, false);
        // id of the child view that is looked up; reported when it is missing
        int missingId = 2131363429;
        View findChildViewById = ViewBindings.findChildViewById(inflate, 2131363429);
        if (findChildViewById != null) {
            // missingId switches to the label's id only after the divider is found, so the thrown
            // message always names whichever lookup failed first.
            missingId = 2131363482;
            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, 2131363482);
            if (textView != null) {
                // The root cast needs the layout's top element to be a ConstraintLayout; any other
                // type throws ClassCastException.
                return new ConstraintRowBinding((ConstraintLayout) inflate, findChildViewById, textView);
            }
        }
        // getResourceName turns the failing id into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
