/*
 * Dagger factory that builds a new province repository from the injected context on each get call.
 * Its declared type is Object, so callers must cast the result.
 */
package app.client;

import android.content.Context;

import ca.renlerix.retail.simplifiedregistration.profile.data.repository.ProvinceRepositoryImpl;

import dagger.internal.Factory;
import javax.inject.Provider;

/** Provides the province repository that reads the app's province list. */
public final class ProvinceRepositoryProvider implements Factory<Object> {
    public final Provider<? extends Context> contextProvider;

    public ProvinceRepositoryProvider(Provider<? extends Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public Object get() {
        return new ProvinceRepositoryImpl(contextProvider.get());
    }
}
