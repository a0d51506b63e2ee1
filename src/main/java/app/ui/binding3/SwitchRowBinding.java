/*
 * Keeps a linear-layout root with its divider, label and platform Switch, so row code can read and
 * set the toggle directly.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.newrelic.agent.android.instrumentation.Instrumented;

import androidx.viewbinding.ViewBinding;

@Instrumented
public final class SwitchRowBinding implements ViewBinding {
    @NonNull
    public final View divider;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final Switch toggleSwitch;

    /**
     * The switch comes last in the parameter list, after the divider and label; all four
     * references are stored unchecked.
     */
    public SwitchRowBinding(@NonNull LinearLayout linearLayout, @NonNull View view, @NonNull TextView textView, @NonNull Switch toggle) {
        this.root = linearLayout;
        this.divider = view;
        this.labelText = textView;
        this.toggleSwitch = toggle;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
