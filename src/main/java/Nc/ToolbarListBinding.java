/*
 * Binding for a toolbar over a RecyclerView under a CoordinatorLayout root; inflate builds the
 * tree from the toolbar_list layout and looks up the list and toolbar by id once, and getRoot
 * returns the root.
 */
package Nc;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import ca.renlerix.retail.common.presentation.widget.SimpleToolbar;

import com.newrelic.agent.android.instrumentation.Instrumented;

import androidx.viewbinding.ViewBinding;

@Instrumented
public final class ToolbarListBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout root;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SimpleToolbar toolbar;

    public ToolbarListBinding(@NonNull CoordinatorLayout rootView, @NonNull RecyclerView recyclerView,
                              @NonNull SimpleToolbar toolbar) {
        this.root = rootView;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }

    /** Inflates toolbar_list (the toolbar over the list) and binds its views. */
    @NonNull
    public static ToolbarListBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true LayoutInflater returns the parent itself, so the next line
        // replaces it with the parent's last child, the view just added; parent must then be
        // non-null.
        View root = inflater.inflate(ca.renlerix.app.R.layout.toolbar_list, parent, attachToParent);
        if (attachToParent) root = parent.getChildAt(parent.getChildCount() - 1);
        // Throws ClassCastException if the layout root is not a CoordinatorLayout or either id
        // names a view of another class.
        return new ToolbarListBinding((CoordinatorLayout) root, root.findViewById(ca.renlerix.app.R.id.recyclerView),
                root.findViewById(ca.renlerix.app.R.id.toolbar));
    }
}
