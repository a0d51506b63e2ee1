/*
 * Builds a PersistentCookieJar backed by an in-memory SetCookieCache and by the persistor from its
 * provider. The stored cookies are copied into that cache, so the jar starts out with the cookies
 * saved earlier. Each get call makes a new cache and a new jar.
 */
package ca.renlerix.retail.common.data.networking;

import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.franmontiel.persistentcookiejar.cache.CookieCache;
import com.franmontiel.persistentcookiejar.cache.SetCookieCache;
import com.franmontiel.persistentcookiejar.persistence.CookiePersistor;
import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.Factory;

@Instrumented
public final class PersistentCookieJarFactory implements Factory {

    public final CookiePersistorProvider cookiePersistorProvider;

    public PersistentCookieJarFactory(CookiePersistorProvider cookiePersistorProvider) {
        this.cookiePersistorProvider = cookiePersistorProvider;
    }

    @Override
    public Object get() {
        CookieCache setCookieCache = new SetCookieCache();
        CookiePersistor cookiePersistor = cookiePersistorProvider.get();
        PersistentCookieJar persistentCookieJar;
        persistentCookieJar = new PersistentCookieJar(setCookieCache, cookiePersistor);
        // The jar holds this same cache object, so cookies loaded after construction still reach
        // the jar.
        setCookieCache.addAll(cookiePersistor.loadAll());
        return persistentCookieJar;
    }
}
