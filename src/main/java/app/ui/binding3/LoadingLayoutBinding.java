/*
 * Combines a constraint-layout root, a content-loading progress bar and a nested
 * LinearListBinding, so the list's views are reached through the included binding rather than
 * directly.
 */
package app.ui.binding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;

import com.newrelic.agent.android.instrumentation.Instrumented;

import androidx.viewbinding.ViewBinding;

@Instrumented
public final class LoadingLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearListBinding includedBinding;
    @NonNull
    public final ContentLoadingProgressBar progressBar;
    @NonNull
    public final ConstraintLayout root;

    /**
     * The nested binding must already exist; this constructor stores the reference and creates
     * nothing.
     */
    public LoadingLayoutBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ContentLoadingProgressBar contentLoadingProgressBar, @NonNull LinearListBinding linearListBinding) {
        this.root = constraintLayout;
        this.progressBar = contentLoadingProgressBar;
        this.includedBinding = linearListBinding;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
