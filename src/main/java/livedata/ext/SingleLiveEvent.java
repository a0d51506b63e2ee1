/*
 * MutableLiveData that delivers each set value at most once. observe wraps every observer in a
 * GuardedObserver that shares the pending flag, and setValue raises the flag; the first wrapper to
 * run clears it, so other observers and any redelivery of the same value get nothing.
 */
package livedata.ext;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.concurrent.atomic.AtomicBoolean;

import logging.AppLogger;

@Deprecated(since = "Class should be refactored and migrated to Kotlin")
@Instrumented
public final class SingleLiveEvent<T> extends MutableLiveData<T> {
    public final AtomicBoolean pending = new AtomicBoolean(false);

    @Override
    public final void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
        // A second observer is still wrapped and registered, but it gets a value only if its
        // wrapper claims the flag first.
        if (hasObservers()) {
            AppLogger.w("Multiple observers registered but only one will be notified of changes.", new Object[0]);
        }
        super.observe(owner, new GuardedObserver(this, observer));
    }

    @Override
    public final void setValue(@Nullable T t) {
        // Set before super.setValue so the flag is already true whenever a wrapper runs for this value.
        this.pending.set(true);
        super.setValue(t);
    }
}
