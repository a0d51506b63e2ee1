/*
 * Holds a ConstraintLayout root with two Buttons and an ImageView. The references come only
 * through the constructor and never change afterwards.
 */
package app.binding4;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.newrelic.agent.android.instrumentation.Instrumented;

import androidx.viewbinding.ViewBinding;

@Instrumented
public final class ConstraintImageBinding implements ViewBinding {
    @NonNull
    public final Button firstButton;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final Button secondButton;

    /**
     * firstButton and secondButton share a type, so swapping them still compiles. Callers must
     * pass them in the intended order around the image argument.
     */
    public ConstraintImageBinding(@NonNull ConstraintLayout rootView, @NonNull Button firstButton, @NonNull ImageView imageView, @NonNull Button secondButton) {
        this.rootView = rootView;
        this.firstButton = firstButton;
        this.imageView = imageView;
        this.secondButton = secondButton;
    }

    @NonNull
    @Override // viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
