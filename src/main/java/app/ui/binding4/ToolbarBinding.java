/*
 * Holds a screen on a ConstraintLayout with a toolbar and a nested TwoTextButtonBinding for the
 * content area. bind takes an inflated root, builds the nested binding first, then finds the
 * toolbar and passes all three to the constructor.
 */
package app.ui.binding4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import ca.renlerix.retail.common.widget.MainScreenCenteredToolbar;

import com.newrelic.agent.android.instrumentation.Instrumented;

import app.binding5.TwoTextButtonBinding;
import androidx.viewbinding.ViewBinding;

@Instrumented
public final class ToolbarBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TwoTextButtonBinding toolbarContent;

    @NonNull
    public final MainScreenCenteredToolbar toolbar;

    public ToolbarBinding(@NonNull ConstraintLayout root,
            @NonNull TwoTextButtonBinding toolbarContent,
            @NonNull MainScreenCenteredToolbar toolbar) {
        this.root = root;
        this.toolbarContent = toolbarContent;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    /** Binds a screen whose toolbar is R.id.toolbar and whose message and button sit in R.id.toolbarContent. */
    @NonNull
    public static ToolbarBinding bind(@NonNull View rootView) {
        // Ids come from the app module's R class, unlike the common-module ids used elsewhere in
        // this package; the toolbar lookup relies on generic inference and throws
        // ClassCastException if that id names another view class.
        return new ToolbarBinding((ConstraintLayout) rootView,
                TwoTextButtonBinding.bind(rootView.findViewById(ca.renlerix.app.R.id.toolbarContent)),
                rootView.findViewById(ca.renlerix.app.R.id.toolbar));
    }

}
