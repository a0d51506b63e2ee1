/*
 * Callback given to combineAll; it receives the source values as an array and the mediator that
 * takes the combined result.
 */
package livedata.ext;

import androidx.annotation.NonNull;
import androidx.lifecycle.MediatorLiveData;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Deprecated(since = "Class should be refactored and migrated to Kotlin")
@Instrumented
public interface MultiSourceListener<R> {
    void onCombined(@NonNull Object[] values, @NonNull MediatorLiveData<R> mediator);
}
