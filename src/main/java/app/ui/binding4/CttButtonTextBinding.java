/*
 * Holds a ConstraintLayout root, a CttButton and a TextView label, each set once by the
 * constructor; getRoot returns the root.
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
public final class CttButtonTextBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final CttButton button;

    @NonNull
    public final TextView label;

    /**
     * Each argument is stored as given; nothing here looks views up, so callers must have found
     * them in the layout first.
     */
    public CttButtonTextBinding(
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
