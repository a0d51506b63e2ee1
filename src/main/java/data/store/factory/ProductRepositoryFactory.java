/*
 * Supplies ValleNexMapper instances through the raw javax.inject Provider interface, so callers
 * receive them typed as Object and must cast.
 */
package data.store.factory;


import javax.inject.Provider;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ProductRepositoryFactory implements Provider {

    /**
     * Every call builds a new mapper.
     */
    @Override
    public final Object get() {
        return new ValleNexMapper();
    }
}
