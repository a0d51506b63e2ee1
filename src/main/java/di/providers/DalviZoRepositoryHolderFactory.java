/*
 * Provider that builds a new DalviZoRepositoryHolder on each get call. It asks the wrapped
 * provider for a DalviZoApi at that moment rather than when the factory is built.
 */
package di.providers;


import javax.inject.Provider;
import com.newrelic.agent.android.instrumentation.Instrumented;

import app.dalvizo.api.DalviZoApi;

@Instrumented
public final class DalviZoRepositoryHolderFactory implements Provider {
    public final Provider<DalviZoApi> apiProvider;

    public DalviZoRepositoryHolderFactory(final Provider<DalviZoApi> apiProvider) {
        this.apiProvider = apiProvider;
    }

    @Override
    public final Object get() {
        return new DalviZoRepositoryHolder(this.apiProvider.get());
    }
}
