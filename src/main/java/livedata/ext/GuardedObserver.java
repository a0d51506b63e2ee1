/*
 * Wraps an observer for SingleLiveEvent so that it gets a value only while that event's shared
 * pending flag is set, and clears the flag as it delivers.
 */
package livedata.ext;

import androidx.lifecycle.Observer;

public final class GuardedObserver implements Observer {
    public final SingleLiveEvent owner;
    public final Observer observer;

    public GuardedObserver(SingleLiveEvent singleLiveEvent, Observer observer) {
        this.owner = singleLiveEvent;
        this.observer = observer;
    }

    // Delivers a value only once per set
    @Override
    public final void onChanged(Object obj) {
        if (this.owner.pending.compareAndSet(true, false)) {
            this.observer.onChanged(obj);
        }
    }
}
