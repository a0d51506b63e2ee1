/*
 * Dagger factory that builds a new FlyerOdpRepositoryImpl on each get(). It takes the API from
 * FlyerProductApiFactory and the dispatcher from its provider, and pairs them with a newly created
 * FlyerProductIdMapper.
 */
package ca.renlerix.retail.ecom.data.flyers.repository;


import app.flyer.api.FlyerProductApi;
import data.flyers.FlyerProductIdMapper;
import flyersnetwork.FlyerProductApiFactory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class FlyersRepositoryFactory implements dagger.internal.Factory {
    public final FlyerProductApiFactory apiService;
    public final Provider<CoroutineDispatcher> scope;

    public FlyersRepositoryFactory(FlyerProductApiFactory provider, Provider scope) {
        this.apiService = provider;
        this.scope = scope;
    }

    @Override
    public final Object get() {
        // Nothing is cached here, so each call also constructs its own mapper.
        return new FlyerOdpRepositoryImpl(this.apiService.get(), new FlyerProductIdMapper(), this.scope.get());
    }
}
