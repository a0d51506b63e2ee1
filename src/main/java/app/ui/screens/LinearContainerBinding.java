/*
 * Wraps one LinearLayout as a view binding and returns it from getRoot; the caller supplies the
 * layout, and nothing is checked.
 */
package app.ui.screens;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.newrelic.agent.android.instrumentation.Instrumented;

import androidx.viewbinding.ViewBinding;

@Instrumented
public final class LinearContainerBinding implements ViewBinding {

    @NonNull
    public final LinearLayout container;

    public LinearContainerBinding(@NonNull LinearLayout container) {
        this.container = container;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.container;
    }
}
