/*
 * Keeps a ConstraintLayout root with a button, a title and a subtitle; it is built only through
 * its constructor, and getRoot returns the root.
 */
package app.ui.screens;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.newrelic.agent.android.instrumentation.Instrumented;

import androidx.viewbinding.ViewBinding;

@Instrumented
public final class ButtonTextBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final Button button;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    /**
     * Assigns each argument to its same-named field; the title and subtitle are both TextViews, so
     * their order matters.
     */
    public ButtonTextBinding(@NonNull ConstraintLayout root, @NonNull Button button, @NonNull TextView titleText, @NonNull TextView subtitleText) {
        this.root = root;
        this.button = button;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}
