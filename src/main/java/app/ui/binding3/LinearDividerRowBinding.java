/*
 * Inflates a linear row holding a divider and a label, wraps them in typed fields and optionally
 * attaches the row to a parent. inflate does all lookups after inflation, and getRoot returns the
 * linear-layout root.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.newrelic.agent.android.instrumentation.Instrumented;

import androidx.viewbinding.ViewBinding;

@Instrumented
public final class LinearDividerRowBinding implements ViewBinding {
    @NonNull
    public final View divider;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final LinearLayout root;

    public LinearDividerRowBinding(@NonNull LinearLayout linearLayout, @NonNull View view, @NonNull TextView textView) {
        this.root = linearLayout;
        this.divider = view;
        this.labelText = textView;
    }

    /** Inflates linear_divider_row, the terms web page with its language label and divider. */
    @NonNull
    public static LinearDividerRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false and adding the view afterwards lets the method keep
        // the row itself rather than the parent, while still using the parent's layout parameters.
        View view = inflater.inflate(ca.renlerix.app.R.layout.linear_divider_row, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, or this throws
            // NullPointerException.
            parent.addView(view);
        }
        // A missing divider or label id yields a null field rather than an exception; the root
        // cast requires a LinearLayout.
        return new LinearDividerRowBinding((LinearLayout) view, view.findViewById(ca.renlerix.app.R.id.divider),
                view.findViewById(ca.renlerix.app.R.id.label_text));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
