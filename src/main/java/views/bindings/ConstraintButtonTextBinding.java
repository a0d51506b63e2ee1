/*
 * View binding for a ConstraintLayout root holding a CttButton and a message TextView. getRoot
 * returns the root layout.
 */
package views.bindings;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import ca.renlerix.retail.common.widget.CttButton;

import com.newrelic.agent.android.instrumentation.Instrumented;

import androidx.viewbinding.ViewBinding;

@Instrumented
public final class ConstraintButtonTextBinding implements ViewBinding {
    @NonNull
    public final CttButton actionButton;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Views are stored exactly as given with no lookup, so whoever builds this must first find
     * each view in the layout.
     */
    public ConstraintButtonTextBinding(@NonNull ConstraintLayout rootView, @NonNull CttButton actionButton, @NonNull TextView messageText) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.messageText = messageText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
