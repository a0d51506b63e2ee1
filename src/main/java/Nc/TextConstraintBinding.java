/*
 * Binding for a list row with a ConstraintLayout root and four TextViews, exposing the label
 * TextView; inflate creates the row from the list_item_client_response layout and looks the texts
 * up by id once.
 */
package Nc;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.newrelic.agent.android.instrumentation.Instrumented;

import androidx.viewbinding.ViewBinding;

@Instrumented
public final class TextConstraintBinding implements ViewBinding {
    @NonNull
    public final TextView label;
    @NonNull
    public final ConstraintLayout root;

    /**
     * All four text parameters share one type, so inflate's argument order decides which view
     * becomes label: the third, looked up by the label id.
     */
    public TextConstraintBinding(@NonNull ConstraintLayout rootView, @NonNull TextView textView,
                                 @NonNull TextView textView2, @NonNull TextView label,
                                 @NonNull TextView textView4) {
        this.root = rootView;
        this.label = label;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }

    /** Inflates list_item_client_response and binds its views. */
    @NonNull
    public static TextConstraintBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(ca.renlerix.app.R.layout.list_item_client_response, parent, attachToParent);
        // Attached inflation returns the parent, so this takes its last child as the row; a null
        // parent here throws.
        if (attachToParent) root = parent.getChildAt(parent.getChildCount() - 1);
        return new TextConstraintBinding((ConstraintLayout) root, root.findViewById(ca.renlerix.app.R.id.responseTitle),
                root.findViewById(ca.renlerix.app.R.id.responseDate), root.findViewById(ca.renlerix.app.R.id.label),
                root.findViewById(ca.renlerix.app.R.id.responseText));
    }
}
