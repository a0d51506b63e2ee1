/*
 * View binding for an error screen holding a CoordinatorLayout root, a message TextView and a
 * CttButton; getRoot returns the root, as the ViewBinding contract requires.
 */
package app.payment.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import ca.renlerix.retail.common.widget.CttButton;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ErrorLayoutBinding implements androidx.viewbinding.ViewBinding {

    @NonNull
    public final CttButton actionButton;

    @NonNull
    public final TextView messageView;

    @NonNull
    public final CoordinatorLayout rootLayout;

    /**
     * Argument order is message, root, button and differs from field order; pass arguments in this
     * sequence.
     */
    public ErrorLayoutBinding(@NonNull TextView textView, @NonNull CoordinatorLayout coordinatorLayout, @NonNull CttButton cttButton) {
        this.rootLayout = coordinatorLayout;
        this.messageView = textView;
        this.actionButton = cttButton;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootLayout;
    }
}
