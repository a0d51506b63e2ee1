/*
 * Dagger factory that builds a new LocationRepositoryImpl on each get() from the location service
 * and coroutine dispatcher that its two providers return at that moment.
 */
package ca.renlerix.retail.ecom.data.location;

import coroutines.DispatcherFactory;

import kotlinx.coroutines.CoroutineDispatcher;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class LocationRepositoryFactory implements dagger.internal.Factory {
    public final LocationServiceFactory locationService;
    public final javax.inject.Provider<CoroutineDispatcher> scope;

    /**
     * The DispatcherFactory is stored as a Provider<CoroutineDispatcher>, so the dispatcher is
     * resolved lazily in get() rather than here.
     */
    public LocationRepositoryFactory(LocationServiceFactory locationServiceFactory, DispatcherFactory provider) {
        this.locationService = locationServiceFactory;
        this.scope = provider;
    }

    @Override
    public final Object get() {
        return new LocationRepositoryImpl(this.locationService.get(), this.scope.get());
    }
}
