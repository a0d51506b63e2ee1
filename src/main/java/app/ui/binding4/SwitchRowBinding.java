/*
 * Holds a row on a LinearLayout: a divider, a label, a Switch and a bottom divider, each set once
 * by the constructor; getRoot returns the root.
 */
package app.ui.binding4;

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
    public final LinearLayout root;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final Switch toggleSwitch;

    @NonNull
    public final View bottomDivider;

    /**
     * divider and bottomDivider are both plain View, so passing them swapped compiles; keep
     * divider before bottomDivider.
     */
    public SwitchRowBinding(
        @NonNull LinearLayout root,
        @NonNull View divider,
        @NonNull TextView labelText,
        @NonNull Switch toggleSwitch,
        @NonNull View bottomDivider) {
        this.root = root;
        this.divider = divider;
        this.labelText = labelText;
        this.toggleSwitch = toggleSwitch;
        this.bottomDivider = bottomDivider;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

}
