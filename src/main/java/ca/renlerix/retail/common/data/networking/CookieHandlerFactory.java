/*
 * Builds a Dagger factory whose get makes a new CtcCookieManager on every call. It asks each of
 * its three providers for a value at call time, so the manager gets whatever context, cookie
 * persistor and CombinedCookieJar those providers hand out then.
 */
package ca.renlerix.retail.common.data.networking;

import android.content.Context;

import com.franmontiel.persistentcookiejar.persistence.CookiePersistor;
import com.newrelic.agent.android.instrumentation.Instrumented;

import inject.ContextProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

@Instrumented
public final class CookieHandlerFactory implements Factory {

    public final Provider<Context> contextProvider;
    public final Provider<CookiePersistor> cookiePersistorProvider;
    public final Provider<CombinedCookieJar> httpClientProvider;

    /**
     * The third argument is a raw Provider stored into a typed field, so a provider of any other
     * type fails only when get casts its result.
     */
    public CookieHandlerFactory(ContextProvider contextProvider, CookiePersistorProvider cookiePersistorProvider, Provider httpClientProvider) {
        this.contextProvider = contextProvider;
        this.cookiePersistorProvider = cookiePersistorProvider;
        this.httpClientProvider = httpClientProvider;
    }

    @Override
    public Object get() {
        return new CtcCookieManager(contextProvider.get(),cookiePersistorProvider.get(),httpClientProvider.get());
    }
}
