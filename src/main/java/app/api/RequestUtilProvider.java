/*
 * A javax.inject Provider whose get() returns a new RequestUtil on every call. InstanceHolder
 * keeps one shared provider instance.
 */
package app.api;

import com.newrelic.agent.android.instrumentation.Instrumented;

import javax.inject.Provider;

@Instrumented
public final class RequestUtilProvider implements Provider {

    @Override
    public Object get() {
        return new RequestUtil();
    }

    @Instrumented
    public static final class InstanceHolder {
        public static final RequestUtilProvider INSTANCE = new RequestUtilProvider();
    }
}
