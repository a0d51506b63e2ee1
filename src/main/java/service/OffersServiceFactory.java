package service;

import android.content.Context;

import app.services.ServiceModule;

import ca.renlerix.retail.common.data.networking.ServiceFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds the loyalty offers API from the services module, the application context and the service factory, on each
 * get().
 */
public final class OffersServiceFactory implements Factory {
    public final ServiceModule module;
    public final Provider<Context> contextProvider;
    public final Provider<ServiceFactory> serviceFactoryProvider;

    public OffersServiceFactory(ServiceModule module, Provider<Context> contextProvider, Provider<ServiceFactory> serviceFactoryProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.serviceFactoryProvider = serviceFactoryProvider;
    }

    @Override
    public final Object get() {
        return module.serviceLoyaltyOffers(contextProvider.get(), serviceFactoryProvider.get());
    }
}
