/*
 * Holds direct references to a constraint-layout root, its button and its message text, so callers
 * reach these views without repeated lookups. getRoot returns the layout root as the binding's top
 * view.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import ca.renlerix.retail.common.widget.CttButton;

import com.newrelic.agent.android.instrumentation.Instrumented;

import androidx.viewbinding.ViewBinding;

@Instrumented
public final class ButtonTextBinding implements ViewBinding {
    @NonNull
    public final CttButton actionButton;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final ConstraintLayout root;

    /**
     * No view is looked up or checked here; the caller must pass the matching views.
     */
    public ButtonTextBinding(@NonNull ConstraintLayout constraintLayout, @NonNull CttButton cttButton, @NonNull TextView textView) {
        this.root = constraintLayout;
        this.actionButton = cttButton;
        this.messageText = textView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
