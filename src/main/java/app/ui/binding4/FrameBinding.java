/*
 * Wraps a FrameLayout root for view binding; that FrameLayout is the only view kept, and getRoot
 * returns it.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class FrameBinding implements ViewBinding {
    @NonNull public final FrameLayout root;

    public FrameBinding(@NonNull FrameLayout root, @NonNull TextView textView) {
        this.root = root;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the FrameLayout passed as the constructor's first argument.
        return this.root;
    }
}
