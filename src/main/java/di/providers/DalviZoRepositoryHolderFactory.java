package di.providers;

import com.newrelic.agent.android.instrumentation.Instrumented;

import app.dalvizo.api.DalviZoApi;

import inject.Provider;
import inject.Provider2;

/**
 * Provider that creates a new holder per get call, resolving the API then rather than at
 * construction.
 */
@Instrumented
public final class DalviZoRepositoryHolderFactory implements Provider {
    public final Provider2<DalviZoApi> apiProvider;

    public DalviZoRepositoryHolderFactory(final Provider2<DalviZoApi> apiProvider) {
        this.apiProvider = apiProvider;
    }

    @Override
    public final Object get() {
        return new DalviZoRepositoryHolder(this.apiProvider.get());
    }
}
