/*
 * Binds an inflated ConstraintLayout row with two text views. It checks in turn that a container,
 * first_text and second_text exist before building the binding. Otherwise it throws a
 * NullPointerException naming the first absent child.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.newrelic.agent.android.instrumentation.Instrumented;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

@Instrumented
public final class TwoTextBinding implements ViewBinding {
    @NonNull
    public final TextView firstText;
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final TextView secondText;

    public TwoTextBinding(@NonNull ConstraintLayout constraintLayout, @NonNull TextView firstText, @NonNull TextView secondText) {
        this.root = constraintLayout;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @NonNull
    public static TwoTextBinding bind(@NonNull View view) {
        // id starts at container, so a missing container is reported even though the first branch
        // assigns nothing before its lookup.
        int id = R.id.container;
        if (((LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.container)) != null) {
            id = R.id.first_text;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.first_text);
            if (textView != null) {
                // Example: if first_text is found but second_text is not, id was set to
                // second_text just before the failed lookup, and the exception names it.
                id = R.id.second_text;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.second_text);
                if (textView2 != null) {
                    // The root cast happens last, so a root that is not a ConstraintLayout fails
                    // only after all three children are found.
                    return new TwoTextBinding((ConstraintLayout) view, textView, textView2);
                }
            }
        }
        // id is updated before each lookup, so the message names whichever view was first
        // missing.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override // viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.root;
    }
}
