/*
 * Pairs a root text view with a value text view and returns the root from getRoot.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.newrelic.agent.android.instrumentation.Instrumented;

import androidx.viewbinding.ViewBinding;

@Instrumented
public final class TextPairBinding implements ViewBinding {
    @NonNull
    public final TextView root;
    @NonNull
    public final TextView valueText;

    /**
     * Order matters: the first argument becomes the root and the second becomes valueText.
     */
    public TextPairBinding(@NonNull TextView rootView, @NonNull TextView valueView) {
        this.root = rootView;
        this.valueText = valueView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
