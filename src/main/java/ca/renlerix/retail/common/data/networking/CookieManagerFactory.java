/*
 * Wraps a new WebViewCookieHandler in OkHttp's JavaNetCookieJar on each call, so OkHttp reads and
 * stores cookies through that handler.
 */
package ca.renlerix.retail.common.data.networking;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.Factory;

import okhttp3.JavaNetCookieJar;

@Instrumented
public final class CookieManagerFactory implements Factory {
    @Override
    public Object get() {
        WebViewCookieHandler cookieHandler = new WebViewCookieHandler();
        return new JavaNetCookieJar(cookieHandler);
    }
}
