/*
 * Wraps one LinearLayout row holding a TextView, and the other bindings here call inflate on a row
 * they have already found. Despite its name, inflate inflates nothing: it looks up the child with
 * ID textView and throws NullPointerException naming that ID when the child is absent.
 */
package app.binding4;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.newrelic.agent.android.instrumentation.Instrumented;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

@Instrumented
public final class LinearTextBinding implements ViewBinding {
    @NonNull
    public final TextView textView;
    @NonNull
    public final LinearLayout rootView;

    public LinearTextBinding(@NonNull LinearLayout rootView, @NonNull TextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @NonNull
    public static LinearTextBinding inflate(@NonNull View view) {
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.textView);
        if (textView != null) {
            // The row itself must be a LinearLayout or this cast throws ClassCastException.
            return new LinearTextBinding((LinearLayout) view, textView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.textView)));
    }

    @NonNull
    @Override // viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
