/*
 * Supplies Boolean.TRUE on every get() call through a raw Provider.
 */
package ca.renlerix.app;


import javax.inject.Provider;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class TrueProvider implements Provider {
    @Override
    public final Object get() {
        return Boolean.TRUE;
    }

    @Instrumented
    public static final class InstanceHolder {
        /**
         * Created when InstanceHolder is first initialized, not when TrueProvider loads.
         */
        public static final TrueProvider instance = new TrueProvider();
    }
}
