/*
 * Dagger factory that assembles a StoreRepositoryImpl on each get() from six providers: the store
 * service, a LocaleHelper, a StoreRepository, the opening-hours mapper, a coroutine dispatcher and
 * a String supplied by TriangleBrandProvider. The constructor only stores the providers. Nothing
 * is resolved until get() runs, and every call resolves all six again.
 */
package ca.renlerix.retail.ecom.data.store.repository;

import ca.renlerix.app.TriangleBrandProvider;

import com.newrelic.agent.android.instrumentation.Instrumented;

import coroutines.DispatcherFactory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import app.estatement.view.LocaleHelper;

import app.store.StoreRepository;

import app.storehours.StoreOpeningHoursMapper;
import storehours.StoreOpeningHoursMapperFactory;

import storenetwork.StoreServiceFactory;

import storeservice.StoreService;

@Instrumented
public final class StoreRepositoryFactory implements dagger.internal.Factory {
    public final Provider<LocaleHelper> cacheSource;
    public final Provider<StoreRepository> configProvider;
    public final Provider<StoreService> localSource;
    public final Provider<String> locale;
    public final StoreOpeningHoursMapperFactory mapper;
    public final Provider<CoroutineDispatcher> scope;

    public StoreRepositoryFactory(StoreServiceFactory provider, Provider cacheSource, Provider configProvider, StoreOpeningHoursMapperFactory mapper, DispatcherFactory scope, TriangleBrandProvider locale) {
        this.localSource = provider;
        this.cacheSource = cacheSource;
        this.configProvider = configProvider;
        this.mapper = mapper;
        this.scope = scope;
        this.locale = locale;
    }

    @Override
    public final Object get() {
        // Arguments reach the constructor in the same order as this factory's constructor
        // parameters. The mapper result is cast to StoreOpeningHoursMapper, so any other type
        // fails here with ClassCastException.
        return new StoreRepositoryImpl(this.localSource.get(), this.cacheSource.get(), this.configProvider.get(), (StoreOpeningHoursMapper) this.mapper.get(), this.scope.get(), this.locale.get());
    }
}
