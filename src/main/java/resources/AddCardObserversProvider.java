/*
 * Supplies a new ResourceHelper, built from a fresh ResourceFormatter and ResourceResolver, on
 * every get() call.
 */
package resources;


import javax.inject.Provider;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class AddCardObserversProvider implements Provider {

    @Override
    public final Object get() {
        return new ResourceHelper(new ResourceFormatter(), new ResourceResolver());
    }
}
