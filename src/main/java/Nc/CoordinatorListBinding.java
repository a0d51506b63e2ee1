/*
 * View binding for a layout whose root is a CoordinatorLayout, holding references to a
 * LinearLayout and a RecyclerView found by id so later code reaches them without another lookup.
 * inflate builds the view tree and looks the views up once, and getRoot returns the root.
 */
package Nc;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.newrelic.agent.android.instrumentation.Instrumented;

import androidx.viewbinding.ViewBinding;

@Instrumented
public final class CoordinatorListBinding implements ViewBinding {
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final CoordinatorLayout root;
    @NonNull
    public final RecyclerView recyclerView;

    public CoordinatorListBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
                                  @NonNull ContentLoadingProgressBar listProgress, @NonNull LinearLayout linearLayout,
                                  @NonNull RecyclerView recyclerView) {
        this.root = rootView;
        this.linearLayout = linearLayout;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }

    /** Inflates coordinator_list (the app bar over the list) and binds its views. */
    @NonNull
    public static CoordinatorListBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, LayoutInflater returns the parent rather than the new view, so
        // the next line swaps in the parent's last child, which is the view just added.
        View root = inflater.inflate(ca.renlerix.app.R.layout.coordinator_list, parent, attachToParent);
        // This branch needs a non-null parent, or getChildAt throws.
        if (attachToParent) root = parent.getChildAt(parent.getChildCount() - 1);
        // The cast requires the layout root to be a CoordinatorLayout; each findViewById result is
        // cast to its parameter type, so an id bound to another view class throws
        // ClassCastException.
        return new CoordinatorListBinding((CoordinatorLayout) root, root.findViewById(ca.renlerix.app.R.id.appBar),
                root.findViewById(ca.renlerix.app.R.id.listProgress), root.findViewById(ca.renlerix.app.R.id.linearLayout),
                root.findViewById(ca.renlerix.app.R.id.recyclerView));
    }
}
