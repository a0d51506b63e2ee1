/*
 * Holds a button and a toolbar together with their ConstraintLayout root. There is no bind method,
 * so the caller supplies all three views to the constructor, and getRoot returns the layout.
 */
package app.binding5;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import ca.renlerix.retail.common.widget.CttButton;
import ca.renlerix.retail.common.widget.MainScreenCenteredToolbar;

import com.newrelic.agent.android.instrumentation.Instrumented;

import androidx.viewbinding.ViewBinding;

@Instrumented
public final class ButtonToolbarBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final CttButton actionButton;
    @NonNull
    public final MainScreenCenteredToolbar toolbar;

    /**
     * No lookup or null check happens here; each reference is kept as given.
     */
    public ButtonToolbarBinding(@NonNull final ConstraintLayout rootLayout,
                                @NonNull final CttButton actionButton,
                                @NonNull final MainScreenCenteredToolbar toolbar) {
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
