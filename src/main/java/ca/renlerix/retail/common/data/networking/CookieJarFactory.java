/*
 * Builds a new CombinedCookieJar on each get call from the context and from two cookie jars. The
 * two jars come from a CookieManagerFactory and a PersistentCookieJarFactory, and each call to
 * their get makes fresh ones. So every CombinedCookieJar holds its own pair of jars rather than
 * sharing them.
 */
package ca.renlerix.retail.common.data.networking;

import android.content.Context;

import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.newrelic.agent.android.instrumentation.Instrumented;

import inject.ContextProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

import okhttp3.JavaNetCookieJar;

@Instrumented
public final class CookieJarFactory implements Factory {

    public final Provider<Context> contextProvider;
    public final CookieManagerFactory cookieJarProvider;
    public final PersistentCookieJarFactory persistentCookieJarProvider;

    public CookieJarFactory(ContextProvider contextProvider, CookieManagerFactory cookieJarProvider, PersistentCookieJarFactory persistentCookieJarProvider) {
        this.contextProvider = contextProvider;
        this.cookieJarProvider = cookieJarProvider;
        this.persistentCookieJarProvider = persistentCookieJarProvider;
    }

    @Override
    public Object get() {
        // Factory.get returns Object, so both results are cast; the casts hold because those two
        // factories return exactly these types.
        return new CombinedCookieJar(contextProvider.get(), (JavaNetCookieJar) cookieJarProvider.get(), (PersistentCookieJar) persistentCookieJarProvider.get());
    }
}
