/*
 * Holds four views of a card, a ConstraintLayout root, a nested ConstraintLayout, a title TextView
 * and an AppCompatButton, each set once by the constructor and read through public final fields.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.newrelic.agent.android.instrumentation.Instrumented;

import androidx.viewbinding.ViewBinding;

@Instrumented
public final class ButtonCardBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatButton actionButton;

    /**
     * A ConstraintLayout kept apart from root; getRoot returns root, never this field.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final TextView titleText;

    /**
     * Arguments are stored in the order given; root and container share a type, so swapping them
     * still compiles.
     */
    public ButtonCardBinding(
        @NonNull ConstraintLayout root,
        @NonNull AppCompatButton actionButton,
        @NonNull ConstraintLayout container,
        @NonNull TextView titleText) {
        this.root = root;
        this.actionButton = actionButton;
        this.container = container;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

}
