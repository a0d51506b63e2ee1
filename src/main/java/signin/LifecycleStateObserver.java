package signin;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Adding this observer to a lifecycle has no effect; every event is ignored.
 */
public final class LifecycleStateObserver implements LifecycleEventObserver {
    public LifecycleStateObserver() {
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        // Only reads the companion; the event itself is not handled.
        Lifecycle.Event.Companion companion = Lifecycle.Event.Companion;
    }
}
