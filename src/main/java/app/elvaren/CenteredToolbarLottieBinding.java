/*
 * Holds a CoordinatorLayout root with a CttCenteredBackClickListenerToolbar and a
 * CTCLottieLoaderView. It has no bind or inflate method, so callers must construct it from views
 * they have already found. getRoot returns the CoordinatorLayout, not the toolbar or the loader.
 */
package app.elvaren;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import ca.renlerix.retail.common.widget.CTCLottieLoaderView;
import ca.renlerix.retail.common.widget.CttCenteredBackClickListenerToolbar;

import com.newrelic.agent.android.instrumentation.Instrumented;

import androidx.viewbinding.ViewBinding;

@Instrumented
public final class CenteredToolbarLottieBinding implements ViewBinding {

    @NonNull
    public final CoordinatorLayout root;

    @NonNull
    public final CttCenteredBackClickListenerToolbar toolbar;

    @NonNull
    public final CTCLottieLoaderView loader;

    public CenteredToolbarLottieBinding(
            @NonNull CoordinatorLayout root,
            @NonNull CttCenteredBackClickListenerToolbar toolbar,
            @NonNull CTCLottieLoaderView loader
    ) {
        // The constructor stores references only; nothing checks that toolbar and loader sit under
        // root.
        this.root = root;
        this.toolbar = toolbar;
        this.loader = loader;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

}
