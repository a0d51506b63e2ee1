package app.profiling;

import com.newrelic.agent.android.instrumentation.Instrumented;

import api.ApiClient;
import inject.DependencyFactory;
import inject.DependencyProvider;
import security.profiling.TmxProfilingComponents;

/**
 * Builds a fresh ThreatMetrixProfiler on each get(), so instances it returns never share a retry
 * count.
 */
@Instrumented
public final class ThreatMetrixProfilerFactory implements DependencyFactory {
    public final DependencyProvider<ApiClient> configProvider;
    public final DependencyProvider<TmxProfilingComponents> contextProvider;

    public ThreatMetrixProfilerFactory(DependencyProvider<ApiClient> configProvider,
            DependencyProvider<TmxProfilingComponents> contextProvider) {
        this.configProvider = configProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object get() {
        // Both providers are queried on every call.
        return new ThreatMetrixProfiler(this.configProvider.get(), this.contextProvider.get());
    }
}
