package app.response;

import app.auth.callbacks.ApiClient2;
import com.newrelic.agent.android.instrumentation.Instrumented;
import di.Provider;
import di.Provider2;

@Instrumented
public final class ItemSanitizerProvider implements Provider {
    public final Provider2<ApiClient2> cacheProvider;

    public ItemSanitizerProvider(Provider2<ApiClient2> provider2) {
        this.cacheProvider = provider2;
    }

    @Override // di.Provider
    public Object get() {
        return new ItemSanitizer(this.cacheProvider.get());
    }
}
