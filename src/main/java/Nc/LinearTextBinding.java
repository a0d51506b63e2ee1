/*
 * Binding pairing a LinearLayout root with one label TextView; ReviewsScreenBinding.inflate builds
 * it from the summarySection and labelText views it looks up.
 */
package Nc;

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
     * Stores both references as given; getRoot returns the LinearLayout.
     */
    public LinearTextBinding(@NonNull LinearLayout linearLayout, @NonNull TextView textView) {
        this.root = linearLayout;
        this.labelText = textView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}
