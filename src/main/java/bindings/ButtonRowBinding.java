/*
 * View-binding holder for a layout with a constraint root, one action button, and title and
 * message texts; it only stores the four views handed to it and returns the root from getRoot().
 */
package bindings;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import ca.renlerix.retail.common.widget.CttButton;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ButtonRowBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final CttButton actionButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView messageText;

    /**
     * All views must already be inflated and found by the caller, because the constructor does no
     * lookup of its own.
     */
    public ButtonRowBinding(@NonNull ConstraintLayout rootLayout,
                            @NonNull CttButton actionButton,
                            @NonNull TextView titleText,
                            @NonNull TextView messageText) {
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.messageText = messageText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
