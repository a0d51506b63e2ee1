/*
 * Holds a CoordinatorLayout root and the RecyclerView inside it; LoaderScreenBinding keeps one as
 * its listBinding, and with no inflate or bind here a caller must find both views and pass them
 * in.
 */
package app.ui.binding4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.newrelic.agent.android.instrumentation.Instrumented;

import androidx.viewbinding.ViewBinding;

@Instrumented
public final class CoordinatorListBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout root;

    @NonNull
    public final RecyclerView recyclerView;

    public CoordinatorListBinding(
        @NonNull CoordinatorLayout root,
        @NonNull RecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

}
