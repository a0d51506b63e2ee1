/*
 * Pairs an AppBarLayout with the back-click toolbar it holds; getRoot returns the app bar, so that
 * is the view to attach.
 */
package app.ui.screens;

import android.view.View;

import androidx.annotation.NonNull;

import ca.renlerix.retail.common.widget.CttCenteredBackClickListenerToolbar;

import com.google.android.material.appbar.AppBarLayout;
import com.newrelic.agent.android.instrumentation.Instrumented;

import androidx.viewbinding.ViewBinding;

@Instrumented
public final class AppBarToolbarBinding implements ViewBinding {

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final CttCenteredBackClickListenerToolbar toolbar;

    /**
     * Nothing is looked up here, so the caller must supply both views already found.
     */
    public AppBarToolbarBinding(@NonNull AppBarLayout appBar, @NonNull CttCenteredBackClickListenerToolbar toolbar) {
        this.appBar = appBar;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.appBar;
    }
}
