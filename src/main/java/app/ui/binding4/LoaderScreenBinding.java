/*
 * Holds a screen on a ConstraintLayout: an inner content layout, a title, a Switch, a
 * CTCLottieLoaderView, a toolbar, and two nested bindings, a CardRejectBinding header and a
 * CoordinatorListBinding list. With no inflate or bind here, a caller must build both nested
 * bindings and find the other views before calling the constructor. getRoot returns the outer
 * root, not contentLayout.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import ca.renlerix.retail.common.widget.CTCLottieLoaderView;
import ca.renlerix.retail.common.widget.MainScreenCenteredToolbar;

import com.newrelic.agent.android.instrumentation.Instrumented;

import androidx.viewbinding.ViewBinding;

@Instrumented
public final class LoaderScreenBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    /**
     * A second ConstraintLayout kept apart from root; both share a type, so swapping the first two
     * constructor arguments still compiles.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final Switch toggleSwitch;

    @NonNull
    public final CTCLottieLoaderView loaderView;

    @NonNull
    public final MainScreenCenteredToolbar toolbar;

    @NonNull
    public final CardRejectBinding headerBinding;

    @NonNull
    public final CoordinatorListBinding listBinding;

    public LoaderScreenBinding(
        @NonNull ConstraintLayout root,
        @NonNull ConstraintLayout contentLayout,
        @NonNull TextView titleText,
        @NonNull Switch toggleSwitch,
        @NonNull CTCLottieLoaderView loaderView,
        @NonNull MainScreenCenteredToolbar toolbar,
        @NonNull CardRejectBinding headerBinding,
        @NonNull CoordinatorListBinding listBinding) {
        this.root = root;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.toggleSwitch = toggleSwitch;
        this.loaderView = loaderView;
        this.toolbar = toolbar;
        this.headerBinding = headerBinding;
        this.listBinding = listBinding;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
