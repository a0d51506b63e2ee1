/*
 * Wraps a single ConstraintLayout with no children to reach; ScrollScreenBinding.bind builds one
 * around mcShimmer as its emptyBinding.
 */
package app.ui.binding4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.newrelic.agent.android.instrumentation.Instrumented;

import androidx.viewbinding.ViewBinding;

@Instrumented
public final class ConstraintOnlyBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    /**
     * Stores the layout as given; getRoot returns this same object.
     */
    public ConstraintOnlyBinding(@NonNull ConstraintLayout root) {
        this.root = root;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

}
