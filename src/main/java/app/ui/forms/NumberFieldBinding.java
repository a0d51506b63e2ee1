/*
 * Pairs a LinearLayout with the single EditText it contains; bind checks that the required child
 * exists before it constructs the binding.
 */
package app.ui.forms;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.newrelic.agent.android.instrumentation.Instrumented;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

@Instrumented
public final class NumberFieldBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final EditText editText;

    public NumberFieldBinding(@NonNull LinearLayout root, @NonNull EditText editText) {
        this.root = root;
        this.editText = editText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }

    @NonNull
    public static NumberFieldBinding bind(@NonNull View rootView) {
        // The edit text is searched for under rootView by a fixed numeric resource id rather than
        // a named constant.
        EditText editText = (EditText) ViewBindings.findChildViewById(rootView, 2131362951);
        if (editText == null) {
            // When the edit text is missing, the id's resource name goes into the
            // NullPointerException message, so the failing view can be identified.
            String missingId = rootView.getResources().getResourceName(2131362951);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // rootView must itself be a LinearLayout, or this cast throws ClassCastException after the
        // child check has passed.
        return new NumberFieldBinding((LinearLayout) rootView, editText);
    }
}
