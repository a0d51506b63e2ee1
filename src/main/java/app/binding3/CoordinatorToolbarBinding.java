/*
 * Groups a coordinator layout root with its toolbar and title text view so that callers can reach
 * them through fields. It only stores the views handed to its constructor and finds none itself.
 */
package app.binding3;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import ca.renlerix.retail.ecom.presentation.widget.LeftAlignedToolbar;

import com.newrelic.agent.android.instrumentation.Instrumented;

import androidx.viewbinding.ViewBinding;

/** View binding for a {@link CoordinatorLayout} with a {@link LeftAlignedToolbar} and {@link TextView}. */
@Instrumented
public final class CoordinatorToolbarBinding implements ViewBinding {
    /**
     * getRoot returns this view, typed as View to meet the ViewBinding contract.
     */
    @NonNull public final CoordinatorLayout root;

    @NonNull public final LeftAlignedToolbar toolbar;
    @NonNull public final TextView title;

    public CoordinatorToolbarBinding(@NonNull CoordinatorLayout root, @NonNull LeftAlignedToolbar toolbar, @NonNull TextView title) {
        this.root = root;
        this.toolbar = toolbar;
        this.title = title;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
