/*
 * Binding pairing a ConstraintLayout root with one ImageView, both passed in by the caller, since
 * the class has no inflate method; getRoot returns the layout.
 */
package Nc;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.newrelic.agent.android.instrumentation.Instrumented;

import androidx.viewbinding.ViewBinding;

@Instrumented
public final class ImageConstraintBinding implements ViewBinding {
    @NonNull
    public final ImageView image;
    @NonNull
    public final ConstraintLayout root;

    public ImageConstraintBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image) {
        this.root = rootView;
        this.image = image;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}
