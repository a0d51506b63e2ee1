/*
 * Supplies the constant string "6.5.0" through a raw Provider, returning it unchanged on every
 * get() call.
 */
package ca.renlerix.app;


import javax.inject.Provider;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class AppVersionProvider implements Provider {
    @Override
    public final Object get() {
        return "6.5.0";
    }

    @Instrumented
    public static final class InstanceHolder {
        /**
         * Created when InstanceHolder is first initialized, not when AppVersionProvider loads.
         */
        public static final AppVersionProvider instance = new AppVersionProvider();
    }
}
