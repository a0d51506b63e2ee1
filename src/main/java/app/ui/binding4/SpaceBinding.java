/*
 * Wraps a lone Space, whose field is named spacer rather than root; getRoot returns it, so the
 * Space is the entire layout.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.Space;

import androidx.annotation.NonNull;

import com.newrelic.agent.android.instrumentation.Instrumented;

import androidx.viewbinding.ViewBinding;

@Instrumented
public final class SpaceBinding implements ViewBinding {
    @NonNull
    public final Space spacer;

    public SpaceBinding(@NonNull Space spacer) {
        this.spacer = spacer;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return spacer;
    }

}
