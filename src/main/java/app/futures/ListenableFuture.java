/*
 * Future that also takes a Runnable listener and the Executor to run it on.
 */
package app.futures;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

@Instrumented
public interface ListenableFuture<V> extends Future<V> {

    void addListener(Runnable listener, Executor executor);
}
