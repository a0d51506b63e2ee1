/*
 * Holds a root ConstraintLayout and the RecyclerView inside it, both supplied ready-made through
 * the constructor. getRoot returns the ConstraintLayout.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.newrelic.agent.android.instrumentation.Instrumented;

import androidx.viewbinding.ViewBinding;

@Instrumented
public final class RecyclerLayoutBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Both views must already be located by the caller, because nothing in this class looks them
     * up.
     */
    public RecyclerLayoutBinding(@NonNull ConstraintLayout constraintLayout,
            @NonNull RecyclerView recyclerView) {
        this.root = constraintLayout;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}
