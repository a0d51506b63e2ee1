/*
 * Holds a ConstraintLayout root, a CttButton and a TextView label; it has the same fields and
 * constructor order as CttButtonTextBinding, so either can wrap the same three views.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import ca.renlerix.retail.common.widget.CttButton;

import com.newrelic.agent.android.instrumentation.Instrumented;

import androidx.viewbinding.ViewBinding;

@Instrumented
public final class CttButtonTextAltBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final CttButton button;

    @NonNull
    public final TextView label;

    /**
     * No lookup happens here: callers find the three views themselves and pass root first.
     */
    public CttButtonTextAltBinding(
        @NonNull ConstraintLayout root,
        @NonNull CttButton button,
        @NonNull TextView label) {
        this.root = root;
        this.button = button;
        this.label = label;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

}
