/*
 * A javax.inject Provider whose get builds a new AnalyticsEventBus on every call; InstanceHolder
 * keeps one shared provider.
 */
package analytics2;

import com.newrelic.agent.android.instrumentation.Instrumented;

import javax.inject.Provider;

@Instrumented
public final class ModelProvider implements Provider {
    @Override // inject.Provider
    public final Object get() {
        return new AnalyticsEventBus();
    }

    @Instrumented
    public static final class InstanceHolder {
        public static final ModelProvider INSTANCE = new ModelProvider();
    }
}
