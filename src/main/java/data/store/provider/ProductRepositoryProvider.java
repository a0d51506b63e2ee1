/*
 * Hands out store repositories by delegating each get call to the StoreRepositoryFactory given at
 * construction and returning that factory's result as a StoreRepositoryImpl.
 */
package data.store.provider;

import com.newrelic.agent.android.instrumentation.Instrumented;

import ca.renlerix.retail.ecom.data.store.repository.StoreRepositoryFactory;
import ca.renlerix.retail.ecom.data.store.repository.StoreRepositoryImpl;

import javax.inject.Provider;

import store.StoreModule;

@Instrumented
public final class ProductRepositoryProvider implements Provider {
    public final StoreRepositoryFactory source;

    public ProductRepositoryProvider(StoreModule module, StoreRepositoryFactory storeRepositoryFactory) {
        this.source = storeRepositoryFactory;
    }

    @Override // di.Provider
    public final Object get() {
        // The cast throws ClassCastException if the factory ever yields an object that is not a
        // StoreRepositoryImpl.
        return (StoreRepositoryImpl) this.source.get();
    }
}
