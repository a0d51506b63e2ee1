/*
 * Binds an inflated layout whose root is a ConstraintLayout holding a text_view child, and fails
 * at once when that child is absent.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.newrelic.agent.android.instrumentation.Instrumented;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

@Instrumented
public final class SingleTextBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final TextView textView;

    public SingleTextBinding(@NonNull ConstraintLayout constraintLayout, @NonNull TextView textView) {
        this.root = constraintLayout;
        this.textView = textView;
    }

    @NonNull
    public static SingleTextBinding bind(@NonNull View view) {
        // Only the descendants of view are searched; if text_view is missing, the method throws a
        // NullPointerException naming that resource instead of returning a partial binding.
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.text_view);
        if (textView != null) {
            // The cast comes after the lookup, so a root that is not a ConstraintLayout but has a
            // text_view child throws ClassCastException.
            return new SingleTextBinding((ConstraintLayout) view, textView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.text_view)));
    }

    @Override // viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.root;
    }
}
