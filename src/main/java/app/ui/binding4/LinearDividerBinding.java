/*
 * Holds a LinearLayout root with a divider View and a label TextView; ScrollScreenBinding.bind
 * builds one from mcFooter, mcFooterDivider and mcFooterLabel as its footerBinding.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.newrelic.agent.android.instrumentation.Instrumented;

import androidx.viewbinding.ViewBinding;

@Instrumented
public final class LinearDividerBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    /**
     * Typed as View, so the divider may be any view class.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final TextView labelText;

    public LinearDividerBinding(
        @NonNull LinearLayout root,
        @NonNull View divider,
        @NonNull TextView labelText) {
        this.root = root;
        this.divider = divider;
        this.labelText = labelText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

}
