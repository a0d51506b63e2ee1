/*
 * Binds a screen made of a root ConstraintLayout, a RecyclerView and a header ScrollView, where
 * the header is wrapped in its own ScrollBinding. bind locates both children by id under the given
 * root view.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.newrelic.agent.android.instrumentation.Instrumented;

import androidx.viewbinding.ViewBinding;

@Instrumented
public final class RecyclerPanelBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ScrollBinding header;

    public RecyclerPanelBinding(@NonNull ConstraintLayout constraintLayout,
            @NonNull RecyclerView recyclerView, @NonNull ScrollBinding scrollBinding) {
        this.root = constraintLayout;
        this.recyclerView = recyclerView;
        this.header = scrollBinding;
    }

    /** Binds a layout that holds a recycler_view and a ScrollView with the id header. */
    @NonNull
    public static RecyclerPanelBinding bind(@NonNull View rootView) {
        // findViewById infers its return type from the constructor parameters, so a view of
        // another type under recycler_view or header throws ClassCastException, as does a root
        // that is not a ConstraintLayout.
        return new RecyclerPanelBinding((ConstraintLayout) rootView, rootView.findViewById(R.id.recycler_view),
                new ScrollBinding(rootView.findViewById(R.id.header)));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}
