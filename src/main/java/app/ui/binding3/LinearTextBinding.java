/*
 * Keeps a linear-layout root and one text view together so callers can update the text without
 * searching the hierarchy.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.newrelic.agent.android.instrumentation.Instrumented;

import androidx.viewbinding.ViewBinding;

@Instrumented
public final class LinearTextBinding implements ViewBinding {
    @NonNull
    public final TextView labelText;
    @NonNull
    public final LinearLayout root;

    /**
     * The text view is stored as given; nothing here checks that it lies under this root.
     */
    public LinearTextBinding(@NonNull LinearLayout linearLayout, @NonNull TextView textView) {
        this.root = linearLayout;
        this.labelText = textView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
