/*
 * View binding for a ConstraintLayout root with one CttButton and two TextViews. All references
 * are fixed at construction, and getRoot returns the root layout.
 */
package views.bindings;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import ca.renlerix.retail.common.widget.CttButton;

import com.newrelic.agent.android.instrumentation.Instrumented;

import androidx.viewbinding.ViewBinding;

@Instrumented
public final class ConstraintButtonDualTextBinding implements ViewBinding {
    @NonNull
    public final CttButton primaryButton;
    @NonNull
    public final TextView primaryText;
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView secondaryText;

    /**
     * Both text arguments are TextView, so swapping primaryText and secondaryText still compiles.
     * Keep the order rootView, button, primary, secondary.
     */
    public ConstraintButtonDualTextBinding(@NonNull ConstraintLayout rootView, @NonNull CttButton primaryButton, @NonNull TextView primaryText, @NonNull TextView secondaryText) {
        this.rootView = rootView;
        this.primaryButton = primaryButton;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
