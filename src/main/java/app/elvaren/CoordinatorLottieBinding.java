/*
 * Pairs a CoordinatorLayout root with a single CTCLottieLoaderView. There is no factory, so the
 * caller supplies both views, and getRoot returns the CoordinatorLayout.
 */
package app.elvaren;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import ca.renlerix.retail.common.widget.CTCLottieLoaderView;

import com.newrelic.agent.android.instrumentation.Instrumented;

import androidx.viewbinding.ViewBinding;

@Instrumented
public final class CoordinatorLottieBinding implements ViewBinding {

    @NonNull
    public final CoordinatorLayout root;

    @NonNull
    public final CTCLottieLoaderView loader;

    public CoordinatorLottieBinding(
            @NonNull CoordinatorLayout root,
            @NonNull CTCLottieLoaderView loader
    ) {
        // References are stored as given, with no lookup or check.
        this.root = root;
        this.loader = loader;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

}
