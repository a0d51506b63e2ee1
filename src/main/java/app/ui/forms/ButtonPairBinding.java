/*
 * Holds the root ConstraintLayout of a row with one button, a title and a subtitle. It has no
 * inflate or bind method, so the caller supplies every view, and getRoot returns the root.
 */
package app.ui.forms;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.newrelic.agent.android.instrumentation.Instrumented;

import androidx.viewbinding.ViewBinding;

@Instrumented
public final class ButtonPairBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final Button button;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    /**
     * Stores the four views exactly as passed; the two TextView arguments come as title, then
     * subtitle.
     */
    public ButtonPairBinding(@NonNull ConstraintLayout root, @NonNull Button button, @NonNull TextView titleText, @NonNull TextView subtitleText) {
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
