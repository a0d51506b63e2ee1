/*
 * Wraps a single LinearLayout as a view binding whose root is that same layout; nothing is looked
 * up or checked, so the caller supplies the layout.
 */
package app.ui.screens;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.newrelic.agent.android.instrumentation.Instrumented;

import androidx.viewbinding.ViewBinding;

@Instrumented
public final class ContainerBinding implements ViewBinding {

    @NonNull
    public final LinearLayout container;

    public ContainerBinding(@NonNull LinearLayout container) {
        this.container = container;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.container;
    }
}
