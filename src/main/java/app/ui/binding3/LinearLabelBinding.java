/*
 * Wraps a linear-layout root and its label text so code can reach the label directly. bind builds
 * it from an already inflated view, and getRoot hands back that view.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.newrelic.agent.android.instrumentation.Instrumented;

import androidx.viewbinding.ViewBinding;

@Instrumented
public final class LinearLabelBinding implements ViewBinding {
    @NonNull
    public final TextView labelText;
    @NonNull
    public final LinearLayout root;

    public LinearLabelBinding(@NonNull LinearLayout linearLayout, @NonNull TextView textView) {
        this.root = linearLayout;
        this.labelText = textView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    /** Binds the ctc_sign_out_linear layout. */
    @NonNull
    public static LinearLabelBinding bind(@NonNull View view) {
        // The passed view itself becomes the root, so it must be a LinearLayout; the label is
        // looked up among its descendants and is null if absent.
        return new LinearLabelBinding((LinearLayout) view, view.findViewById(ca.renlerix.app.R.id.labelText));
    }
}
