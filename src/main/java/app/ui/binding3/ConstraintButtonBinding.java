/*
 * Keeps a constraint-layout root together with the button and message text inside it, giving typed
 * access to all three once the views are found elsewhere.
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
public final class ConstraintButtonBinding implements ViewBinding {
    @NonNull
    public final CttButton actionButton;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final ConstraintLayout root;

    /**
     * Arguments are stored as given, in root, button, text order; getRoot then returns the first
     * one.
     */
    public ConstraintButtonBinding(@NonNull ConstraintLayout constraintLayout, @NonNull CttButton cttButton, @NonNull TextView textView) {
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
