/*
 * Binds an AppBarLayout root and the centered toolbar inside it: bind casts the root, finds the
 * toolbar by a fixed numeric id and throws at once when the toolbar is missing.
 */
package app.ui.screens;

import android.view.View;

import androidx.annotation.NonNull;

import ca.renlerix.retail.common.widget.CttCenteredToolbar;

import com.google.android.material.appbar.AppBarLayout;
import com.newrelic.agent.android.instrumentation.Instrumented;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

@Instrumented
public final class ToolbarBinding implements ViewBinding {

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final CttCenteredToolbar toolbar;

    public ToolbarBinding(@NonNull AppBarLayout appBar, @NonNull CttCenteredToolbar toolbar) {
        this.appBar = appBar;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.appBar;
    }

    @NonNull
    public static ToolbarBinding bind(@NonNull View rootView) {
        // The cast runs before the lookup, so a root of another type throws ClassCastException
        // even if the toolbar is present.
        AppBarLayout appBar = (AppBarLayout) rootView;
        CttCenteredToolbar toolbar = (CttCenteredToolbar)ViewBindings.findChildViewById(rootView, 2131364013);
        if (toolbar == null) {
            // A missing toolbar becomes a NullPointerException whose message carries the id's
            // resource name.
            String missingId = rootView.getResources().getResourceName(2131364013);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new ToolbarBinding(appBar, toolbar);
    }
}
