/*
 * Wraps a single LinearLayout as a ViewBinding whose getRoot returns that same layout, giving the
 * screen a binding type with one view and no children.
 */
package app.binding6;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class LinearScreenBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;

    public LinearScreenBinding(@NonNull LinearLayout rootLayout) {
        this.rootLayout = rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
