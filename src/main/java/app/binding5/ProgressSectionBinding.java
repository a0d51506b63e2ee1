/*
 * Combines a root ConstraintLayout, a divider, a progress indicator and a toolbar with two nested
 * bindings: a TwoTextButtonBinding and a CoordinatorButtonBinding. The constructor stores all six
 * references as passed. Each nested section carries its own root; for example,
 * sectionTwo.getRoot() gives its CoordinatorLayout.
 */
package app.binding5;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import ca.renlerix.bank.employment_info.cli.CliProgressIndicatorWidget;
import ca.renlerix.retail.common.widget.MainScreenCenteredToolbar;

import com.newrelic.agent.android.instrumentation.Instrumented;

import androidx.viewbinding.ViewBinding;

@Instrumented
public final class ProgressSectionBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final View divider;
    @NonNull
    public final CliProgressIndicatorWidget progressIndicator;
    /**
     * TwoTextButtonBinding has its own bind method, so this section can be built from its root
     * view alone. CoordinatorButtonBinding has no such method, so its views must be supplied to
     * its constructor.
     */
    @NonNull
    public final TwoTextButtonBinding sectionOne;
    @NonNull
    public final CoordinatorButtonBinding sectionTwo;
    @NonNull
    public final MainScreenCenteredToolbar toolbar;

    /**
     * No view is looked up or checked here; both sections must already be complete bindings.
     */
    public ProgressSectionBinding(@NonNull final ConstraintLayout rootLayout,
                                  @NonNull final View divider,
                                  @NonNull final CliProgressIndicatorWidget progressIndicator,
                                  @NonNull final TwoTextButtonBinding sectionOne,
                                  @NonNull final CoordinatorButtonBinding sectionTwo,
                                  @NonNull final MainScreenCenteredToolbar toolbar) {
        this.rootLayout = rootLayout;
        this.divider = divider;
        this.progressIndicator = progressIndicator;
        this.sectionOne = sectionOne;
        this.sectionTwo = sectionTwo;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
