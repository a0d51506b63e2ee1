/*
 * Gives typed access to a row with a top divider, label, material switch, inner constraint
 * container and bottom divider under a linear-layout root. bind finds all five children by id from
 * an existing view and passes them to the constructor in one call, and getRoot returns the outer
 * root.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.newrelic.agent.android.instrumentation.Instrumented;

import androidx.viewbinding.ViewBinding;

@Instrumented
public final class SwitchConstraintBinding implements ViewBinding {
    @NonNull
    public final View bottomDivider;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final MaterialSwitch materialSwitch;
    @NonNull
    public final LinearLayout root;

    /**
     * Argument order is divider, label, switch, container, bottom divider; both dividers are plain
     * View parameters, so swapping them still compiles but binds each field to the wrong view.
     */
    public SwitchConstraintBinding(@NonNull LinearLayout linearLayout, @NonNull View view, @NonNull TextView textView, @NonNull MaterialSwitch materialSwitch, @NonNull ConstraintLayout constraintLayout, @NonNull View bottomView) {
        this.root = linearLayout;
        this.divider = view;
        this.labelText = textView;
        this.materialSwitch = materialSwitch;
        this.container = constraintLayout;
        this.bottomDivider = bottomView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    /** Binds the ctc_switch_constraint layout. */
    @NonNull
    public static SwitchConstraintBinding bind(@NonNull View view) {
        // findViewById searches the view and all its descendants; a missing id yields a null
        // field, and a root that is not a LinearLayout throws ClassCastException.
        return new SwitchConstraintBinding((LinearLayout) view, view.findViewById(ca.renlerix.app.R.id.divider),
                view.findViewById(ca.renlerix.app.R.id.labelText), view.findViewById(ca.renlerix.app.R.id.materialSwitch),
                view.findViewById(ca.renlerix.app.R.id.container), view.findViewById(ca.renlerix.app.R.id.bottomDivider));
    }
}
