/*
 * Supplies a new ItemSanitizer on each get call, built from whatever ApiClient2 the wrapped
 * provider returns at that moment.
 */
package app.response;

import app.auth.callbacks.ApiClient2;
import com.newrelic.agent.android.instrumentation.Instrumented;
import javax.inject.Provider;

@Instrumented
public final class ItemSanitizerProvider implements Provider {
    public final Provider<ApiClient2> cacheProvider;

    public ItemSanitizerProvider(Provider<ApiClient2> provider2) {
        this.cacheProvider = provider2;
    }

    @Override // di.Provider
    public Object get() {
        return new ItemSanitizer(this.cacheProvider.get());
    }
}
