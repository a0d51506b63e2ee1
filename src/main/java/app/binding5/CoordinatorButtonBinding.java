/*
 * Typed holder for a CoordinatorLayout root with a button and a text view. The views arrive
 * through the constructor, and getRoot returns the coordinator layout. ProgressSectionBinding
 * keeps one of these as its second section.
 */
package app.binding5;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import ca.renlerix.retail.common.widget.CttButton;

import com.newrelic.agent.android.instrumentation.Instrumented;

import androidx.viewbinding.ViewBinding;

@Instrumented
public final class CoordinatorButtonBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootLayout;
    @NonNull
    public final CttButton actionButton;
    @NonNull
    public final TextView messageText;

    /**
     * Arguments arrive text view first and root second, unlike the field order, so callers must
     * follow this parameter list rather than the fields.
     */
    public CoordinatorButtonBinding(@NonNull final TextView messageText,
                                    @NonNull final CoordinatorLayout rootLayout,
                                    @NonNull final CttButton actionButton) {
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
        this.messageText = messageText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
