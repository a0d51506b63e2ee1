/*
 * Gives each get call a new OkHttp Dispatcher that runs at most one asynchronous call at a time.
 */
package ca.renlerix.retail.common.data.networking;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.Factory;

import okhttp3.Dispatcher;

@Instrumented
public final class DispatcherFactory implements Factory {

    @Override
    public Object get() {
        Dispatcher dispatcher = new Dispatcher();
        // With a limit of one, further enqueued calls wait in the dispatcher's queue until the
        // running call finishes.
        dispatcher.setMaxRequests(1);
        return dispatcher;
    }

    @Instrumented
    public static final class DispatcherHolder {
        /**
         * Shares one factory instance, not one Dispatcher; each get on it still makes a new
         * dispatcher.
         */
        public static final DispatcherFactory instance = new DispatcherFactory();
    }
}
