package ca.renlerix.retail.common.data.networking;

import android.content.Context;

import com.franmontiel.persistentcookiejar.persistence.CookiePersistor;
import com.newrelic.agent.android.instrumentation.Instrumented;

import di.ContextProvider;
import di.Factory;
import di.Provider2;

@Instrumented
public final class CookieHandlerFactory implements Factory {

    public final Provider2<Context> contextProvider;
    public final Provider2<CookiePersistor> cookiePersistorProvider;
    public final Provider2<CombinedCookieJar> httpClientProvider;

    public CookieHandlerFactory(ContextProvider contextProvider, CookiePersistorProvider cookiePersistorProvider, Provider2 httpClientProvider) {
        this.contextProvider = contextProvider;
        this.cookiePersistorProvider = cookiePersistorProvider;
        this.httpClientProvider = httpClientProvider;
    }

    /**
     * Each call builds a new CtcCookieManager. The third provider is raw-typed and assigned
     * unchecked, so a wrong element type only fails here.
     */
    @Override
    public Object get() {
        return new CtcCookieManager(contextProvider.get(),cookiePersistorProvider.get(),httpClientProvider.get());
    }
}
