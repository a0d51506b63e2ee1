/*
 * Holds a ConstraintLayout root with a title TextView and a Button; ScrollScreenBinding.bind
 * builds one from mcListButton, mcListTitle and mcListHeader.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.newrelic.agent.android.instrumentation.Instrumented;

import androidx.viewbinding.ViewBinding;

@Instrumented
public final class ButtonTextBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final Button actionButton;

    /**
     * Parameters run button, title, root, the reverse of the field order, so callers must pass the
     * root last.
     */
    public ButtonTextBinding(
        @NonNull Button actionButton,
        @NonNull TextView titleText,
        @NonNull ConstraintLayout root) {
        this.root = root;
        this.titleText = titleText;
        this.actionButton = actionButton;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

}
