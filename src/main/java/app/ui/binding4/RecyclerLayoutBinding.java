/*
 * Pairs a ConstraintLayout root with the RecyclerView it contains. The constructor stores both as
 * given, and getRoot returns the root.
 */
package app.ui.binding4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class RecyclerLayoutBinding implements ViewBinding {
    @NonNull public final ConstraintLayout rootView;
    @NonNull public final RecyclerView recyclerView;

    /**
     * No lookup or null check happens here.
     */
    public RecyclerLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
