/*
 * View binding for a ConstraintLayout root with two TextViews, stored at construction. getRoot
 * hands back the root.
 */
package views.bindings;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.newrelic.agent.android.instrumentation.Instrumented;

import androidx.viewbinding.ViewBinding;

@Instrumented
public final class ConstraintDualTextBinding implements ViewBinding {
    @NonNull
    public final TextView primaryText;
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView secondaryText;

    /**
     * primaryText and secondaryText share a type, so a swapped call compiles silently. The
     * argument order is root, primary, secondary.
     */
    public ConstraintDualTextBinding(@NonNull ConstraintLayout rootView, @NonNull TextView primaryText, @NonNull TextView secondaryText) {
        this.rootView = rootView;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
