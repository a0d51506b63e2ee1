/*
 * Binding that holds a ConstraintLayout row and its two TextViews; inflate builds the row from its
 * layout and finds titleText and subtitleText by id once, so a caller can set text without further
 * lookups.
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
public final class TwoTextConstraintBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;

    /**
     * Title precedes subtitle; both are TextViews, so a swapped call still compiles and fills the
     * wrong view.
     */
    public TwoTextConstraintBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText,
                                    @NonNull TextView subtitleText) {
        this.root = rootView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }

    /** Inflates list_item_two_text (a title over a subtitle) and binds its views. */
    @NonNull
    public static TwoTextConstraintBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(ca.renlerix.app.R.layout.list_item_two_text, parent, attachToParent);
        // Attached inflation returns the parent, so the row is taken as the parent's last child;
        // parent must not be null here.
        if (attachToParent) root = parent.getChildAt(parent.getChildCount() - 1);
        return new TwoTextConstraintBinding((ConstraintLayout) root, root.findViewById(ca.renlerix.app.R.id.titleText),
                root.findViewById(ca.renlerix.app.R.id.subtitleText));
    }
}
