/*
 * Wraps a layout made of a single Space view, which bind casts from the inflated root and getRoot
 * returns.
 */
package binding2;

import android.view.View;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class SpaceBinding implements ViewBinding {
    @NonNull
    public final Space spacer;

    public SpaceBinding(@NonNull Space space) {
        this.spacer = space;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.spacer;
    }

    /** Binds the space layout, a Space root. */
    @NonNull
    public static SpaceBinding bind(@NonNull View view) {
        // Any root that is not a Space makes this cast throw ClassCastException.
        return new SpaceBinding((Space) view);
    }
}
