/*
 * Holds a screen on a ConstraintLayout with an ImageButton, a title TextView, a RecyclerView and a
 * MaterialButton, each set once by the constructor; getRoot returns the root. No lookup happens
 * here, so callers find the views and pass them in field order.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.newrelic.agent.android.instrumentation.Instrumented;

import androidx.viewbinding.ViewBinding;

@Instrumented
public final class RecyclerButtonBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final MaterialButton actionButton;

    /**
     * MaterialButton is itself a TextView, so a MaterialButton passed as titleText still compiles;
     * the other parameters have unrelated classes.
     */
    public RecyclerButtonBinding(
        @NonNull ConstraintLayout root,
        @NonNull ImageButton backButton,
        @NonNull TextView titleText,
        @NonNull RecyclerView recyclerView,
        @NonNull MaterialButton actionButton) {
        this.root = root;
        this.backButton = backButton;
        this.titleText = titleText;
        this.recyclerView = recyclerView;
        this.actionButton = actionButton;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

}
