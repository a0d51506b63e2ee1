/*
 * View-binding holder for a screen with a constraint root, an action button, two plain views named
 * divider and spacer, and title and message texts. It differs from the button-row binding only in
 * those two extra views, and it does no inflation or lookup itself.
 */
package bindings;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import ca.renlerix.retail.common.widget.CttButton;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ButtonScreenBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final CttButton actionButton;
    @NonNull
    public final View divider;
    @NonNull
    public final View spacer;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView messageText;

    /**
     * Argument order is root, button, divider, spacer, title, message; swapping the two View
     * arguments or the two TextView arguments still compiles but binds the wrong views.
     */
    public ButtonScreenBinding(@NonNull ConstraintLayout rootLayout,
                               @NonNull CttButton actionButton,
                               @NonNull View divider,
                               @NonNull View spacer,
                               @NonNull TextView titleText,
                               @NonNull TextView messageText) {
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
        this.divider = divider;
        this.spacer = spacer;
        this.titleText = titleText;
        this.messageText = messageText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
