/*
 * Holds a ConstraintLayout root with a title and a subtitle TextView, each set once by the
 * constructor; getRoot returns the root.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.newrelic.agent.android.instrumentation.Instrumented;

import androidx.viewbinding.ViewBinding;

@Instrumented
public final class TwoTextLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    /**
     * The two TextView parameters share a type, so swapping them compiles; pass title before
     * subtitle.
     */
    public TwoTextLayoutBinding(
        @NonNull ConstraintLayout root,
        @NonNull TextView titleText,
        @NonNull TextView subtitleText) {
        this.root = root;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

}
