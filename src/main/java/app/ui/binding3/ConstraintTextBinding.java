/*
 * Gives typed access to a constraint-layout root and one label inside it. bind wraps an existing
 * view without inflating anything, and getRoot returns that same view.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.newrelic.agent.android.instrumentation.Instrumented;

import androidx.viewbinding.ViewBinding;

@Instrumented
public final class ConstraintTextBinding implements ViewBinding {
    @NonNull
    public final TextView labelText;
    @NonNull
    public final ConstraintLayout root;

    public ConstraintTextBinding(@NonNull ConstraintLayout constraintLayout, @NonNull TextView textView) {
        this.root = constraintLayout;
        this.labelText = textView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    /** Binds the ctc_version_info_constraint layout. */
    @NonNull
    public static ConstraintTextBinding bind(@NonNull View view) {
        // The view must itself be a ConstraintLayout or the cast throws ClassCastException; if no
        // descendant has the label id, findViewById yields null and labelText is null.
        return new ConstraintTextBinding((ConstraintLayout) view, view.findViewById(ca.renlerix.app.R.id.labelText));
    }
}
