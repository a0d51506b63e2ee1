/*
 * Receives a future's outcome: onSuccess gets the value and onFailure gets the error.
 */
package app.futures;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public interface FutureCallback<V> {

    void onSuccess(V result);

    void onFailure(Throwable throwable);
}
