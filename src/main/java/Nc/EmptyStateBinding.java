/*
 * Binding holding a ConstraintLayout root and an empty-state view; ReviewsScreenBinding.inflate
 * builds it from views it finds by id inside its own tree.
 */
package Nc;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.newrelic.agent.android.instrumentation.Instrumented;

import androidx.viewbinding.ViewBinding;

@Instrumented
public final class EmptyStateBinding implements ViewBinding {
    @NonNull
    public final View emptyView;
    @NonNull
    public final ConstraintLayout root;

    /**
     * Takes views already found in an inflated tree; this class has no inflate of its own.
     */
    public EmptyStateBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView list,
                             @NonNull View emptyView) {
        this.root = rootView;
        this.emptyView = emptyView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}
