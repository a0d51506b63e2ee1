/*
 * Holds one ConstraintLayout passed in by the caller and exposes it as the ViewBinding root; no
 * child views are looked up or stored.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.newrelic.agent.android.instrumentation.Instrumented;

import androidx.viewbinding.ViewBinding;

@Instrumented
public final class ConstraintLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    public ConstraintLayoutBinding(@NonNull ConstraintLayout constraintLayout) {
        this.root = constraintLayout;
    }

    @Override // viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.root;
    }
}
