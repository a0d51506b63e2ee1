/*
 * Holds a text view that serves as the root together with a second text view for a value.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.newrelic.agent.android.instrumentation.Instrumented;

import androidx.viewbinding.ViewBinding;

@Instrumented
public final class SecondaryTextPairBinding implements ViewBinding {
    @NonNull
    public final TextView root;
    @NonNull
    public final TextView valueText;

    /**
     * getRoot returns the first argument; the second is reachable only through valueText.
     */
    public SecondaryTextPairBinding(@NonNull TextView rootView, @NonNull TextView valueView) {
        this.root = rootView;
        this.valueText = valueView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
