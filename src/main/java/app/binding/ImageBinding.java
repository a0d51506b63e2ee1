/*
 * Pairs a ConstraintLayout root with one ImageView, both supplied by the caller, and exposes the
 * layout through getRoot.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.newrelic.agent.android.instrumentation.Instrumented;

import androidx.viewbinding.ViewBinding;

@Instrumented
public final class ImageBinding implements ViewBinding {
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final ConstraintLayout root;

    /**
     * Nothing here checks that the image view sits inside the given layout; the caller must pass
     * matching views.
     */
    public ImageBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageView) {
        this.root = constraintLayout;
        this.imageView = imageView;
    }

    @Override // viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.root;
    }
}
