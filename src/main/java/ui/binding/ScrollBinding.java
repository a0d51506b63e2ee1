/*
 * Wraps a single ScrollView as a view binding whose getRoot returns that same ScrollView.
 */
package ui.binding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;

import com.newrelic.agent.android.instrumentation.Instrumented;

import androidx.viewbinding.ViewBinding;

@Instrumented
public final class ScrollBinding implements ViewBinding {

    @NonNull
    public final ScrollView root;

    public ScrollBinding(@NonNull ScrollView scrollView) {
        this.root = scrollView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}
