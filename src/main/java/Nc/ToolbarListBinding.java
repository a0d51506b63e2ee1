package Nc;

import android.view.View;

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

    /**
     * Each argument has a distinct type, so an ordering mistake fails to compile rather than
     * binding the wrong view.
     */
    public ToolbarListBinding(@NonNull CoordinatorLayout rootView, @NonNull RecyclerView recyclerView,
                              @NonNull SimpleToolbar toolbar) {
        this.root = rootView;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    /**
     * Always the CoordinatorLayout passed in as rootView.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}
