/*
 * Wraps a layout whose root is a single TextView. bind casts the root and stores it in both
 * fields, so firstText, secondText and getRoot all refer to one view object.
 */
package binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class DualTextBinding implements ViewBinding {
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;

    public DualTextBinding(@NonNull TextView firstText, @NonNull TextView secondText) {
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.firstText;
    }

    /** Binds the dual_text layout, whose root TextView fills both fields. */
    @NonNull
    public static DualTextBinding bind(@NonNull View view) {
        // A view that is not a TextView fails with ClassCastException before construction.
        return new DualTextBinding((TextView) view, (TextView) view);
    }
}
