/*
 * Binds a screen built from a LinearLayout root, a toolbar, a FrameLayout and a nested
 * RecyclerScreenBinding for the inner content. getRoot returns the outer LinearLayout, not the
 * nested binding's root, so code that needs the list must go through contentBinding.
 */
package app.binding6;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import ca.renlerix.retail.common.widget.MainScreenCenteredToolbar;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class NestedScreenBinding implements ViewBinding {

    /**
     * Top of this screen's hierarchy and the only view getRoot returns.
     */
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final RecyclerScreenBinding contentBinding;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final MainScreenCenteredToolbar toolbar;

    public NestedScreenBinding(@NonNull LinearLayout rootLayout,
            @NonNull RecyclerScreenBinding contentBinding, @NonNull FrameLayout frameLayout,
            @NonNull MainScreenCenteredToolbar toolbar) {
        this.rootLayout = rootLayout;
        this.contentBinding = contentBinding;
        this.frameLayout = frameLayout;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
