/*
 * Wraps a layout whose root is one TextView. bind stores that view as both subtitleView and
 * titleView, and getRoot returns it, so a write through either field changes the same text.
 */
package binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class TextPairBinding implements ViewBinding {
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView titleView;

    public TextPairBinding(@NonNull TextView subtitleView, @NonNull TextView titleView) {
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.subtitleView;
    }

    /** Binds the text_pair layout, whose root TextView fills both fields. */
    @NonNull
    public static TextPairBinding bind(@NonNull View view) {
        // The root must be a TextView, or the cast throws ClassCastException.
        return new TextPairBinding((TextView) view, (TextView) view);
    }
}
