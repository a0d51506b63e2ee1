/*
 * Dagger factory that builds a fresh ThreatMetrixProfiler on every get(), resolving both providers
 * at that moment.
 */
package app.profiling;

import com.newrelic.agent.android.instrumentation.Instrumented;

import app.auth.callbacks.ApiClient2;
import dagger.internal.Factory;
import javax.inject.Provider;
import security.profiling.TmxProfilingComponents;

@Instrumented
public final class ThreatMetrixProfilerFactory implements Factory {
    public final Provider<ApiClient2> configProvider;
    public final Provider<TmxProfilingComponents> contextProvider;

    public ThreatMetrixProfilerFactory(Provider<ApiClient2> configProvider,
            Provider<TmxProfilingComponents> contextProvider) {
        this.configProvider = configProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object get() {
        // Because each call returns a new profiler, retryCount starts at 0 for every instance
        // handed out. The first provider supplies the ApiClient2 and the second the profiling
        // components.
        return new ThreatMetrixProfiler(this.configProvider.get(), this.contextProvider.get());
    }
}
