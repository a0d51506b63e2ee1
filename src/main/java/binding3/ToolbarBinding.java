/*
 * Pairs an app bar with the centered toolbar inside it so callers can reach both, and reports the
 * app bar as the binding's root view.
 */
package binding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import ca.renlerix.retail.common.widget.MainScreenCenteredToolbar;

import com.google.android.material.appbar.AppBarLayout;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ToolbarBinding implements ViewBinding {
    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final MainScreenCenteredToolbar toolbar;

    public ToolbarBinding(@NonNull AppBarLayout appBar,
                           @NonNull MainScreenCenteredToolbar toolbar) {
        this.appBar = appBar;
        this.toolbar = toolbar;
    }

    /**
     * The app bar is returned because it is the outer container that LottieLoaderBinding.bind
     * finds by id and searches for the toolbar.
     */
    @Override
    @NonNull
    public View getRoot() {
        return appBar;
    }
}
