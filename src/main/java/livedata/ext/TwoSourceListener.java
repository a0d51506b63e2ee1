/*
 * Callback for combineTwo; it gets the first and second source values and the mediator that takes
 * the combined result.
 */
package livedata.ext;

import androidx.lifecycle.MediatorLiveData;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Deprecated(since = "Class should be refactored and migrated to Kotlin")
@Instrumented
public interface TwoSourceListener<T1, T2, R> {
    void onCombined(Object first, Object second, MediatorLiveData<R> mediator);
}
