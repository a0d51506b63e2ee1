/*
 * Inflates a coordinator layout that holds a compose view and a toolbar, looks up both children by
 * id and wraps them with the root in a binding. The lookup runs in a labeled block so that any
 * missing child falls through to one shared error path, which names the id last tried.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import ca.renlerix.retail.common.presentation.widget.SimpleToolbar;

import com.newrelic.agent.android.instrumentation.Instrumented;

import androidx.viewbinding.ViewBinding;

/** View binding for a {@link CoordinatorLayout} with a {@link ComposeView} and {@link SimpleToolbar}. */
@Instrumented
public final class ComposeToolbarBinding implements ViewBinding {
    @NonNull public final CoordinatorLayout root;
    @NonNull public final ComposeView composeView;
    @NonNull public final SimpleToolbar toolbar;

    public ComposeToolbarBinding(@NonNull CoordinatorLayout root, @NonNull ComposeView composeView, @NonNull SimpleToolbar toolbar) {
        this.root = root;
        this.composeView = composeView;
        this.toolbar = toolbar;
    }

    @NonNull
    public static ComposeToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        View root = inflater.inflate(R.layout.activity_eco_coordinator_compose_and_toolbar, parent, false);
        // Holds the id of the first required child that could not be found
        int id;
        missingId:
        {
            // id is set before each lookup. If compose_view is missing, the error names it; if
            // only the toolbar is missing, the error names the toolbar id instead.
            id = R.id.compose_view;
            ComposeView composeView = (ComposeView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.compose_view);
            if (composeView != null) {
                id = R.id.eco_coordinated_compose_toolbar;
                SimpleToolbar toolbar = (SimpleToolbar) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.eco_coordinated_compose_toolbar);
                if (toolbar != null) {
                    // The root is cast to CoordinatorLayout only after both children are found, so
                    // a layout with another root type would throw ClassCastException at this
                    // point.
                    return new ComposeToolbarBinding((CoordinatorLayout) root, composeView, toolbar);
                }
            }
            break missingId;
        }
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
