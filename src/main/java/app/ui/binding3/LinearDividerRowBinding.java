package app.ui.binding3;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.newrelic.agent.android.instrumentation.Instrumented;

import androidx.viewbinding.ViewBinding;

/**
 * Divider and label text under a LinearLayout root, which getRoot returns.
 */
@Instrumented
public final class LinearDividerRowBinding implements ViewBinding {
    @NonNull
    public final View divider;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final LinearLayout root;

    /**
     * Argument order is root, divider, then label. There are no null checks.
     */
    public LinearDividerRowBinding(@NonNull LinearLayout linearLayout, @NonNull View view, @NonNull TextView textView) {
        this.root = linearLayout;
        this.divider = view;
        this.labelText = textView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
