/*
 * Holds the views of ctc_disclaimer_layout: inflate builds the tree and finds the toolbar and
 * title by id, and the constructor keeps them with the root.
 */
package ca.renlerix.retail.core.ecom.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import ca.renlerix.retail.ecom.presentation.widget.LeftAlignedToolbar;

/** View binding of ctc_disclaimer_layout: a toolbar over one text. */
public final class CtcDisclaimerLayoutBinding implements ViewBinding {
    @NonNull public final LinearLayout root;
    @NonNull public final LeftAlignedToolbar toolbar;
    @NonNull public final TextView title;

    public CtcDisclaimerLayoutBinding(@NonNull LinearLayout root, @NonNull LeftAlignedToolbar toolbar, @NonNull TextView title) {
        this.root = root;
        this.toolbar = toolbar;
        this.title = title;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the LinearLayout that inflate found.
        return root;
    }

    @NonNull
    public static CtcDisclaimerLayoutBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(ca.renlerix.app.R.layout.ctc_disclaimer_layout, parent, attachToParent);
        // With attachToParent, the inflater returns parent itself, so the new layout is taken as
        // parent's last child; parent must then be non-null.
        if (attachToParent) root = parent.getChildAt(parent.getChildCount() - 1);
        // The root is cast to LinearLayout, so the layout's top view must be one.
        return new CtcDisclaimerLayoutBinding((LinearLayout) root, root.findViewById(ca.renlerix.app.R.id.toolbar),
                root.findViewById(ca.renlerix.app.R.id.title));
    }
}
