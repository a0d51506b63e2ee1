/*
 * Supplies, on each get(), a new BenefitsFragmentFactory over the app component's component field,
 * with no caching between calls.
 */
package ca.renlerix.app;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class RepositoryProvider implements javax.inject.Provider<Object> {
    public final TriangleAppComponent appComponent;

    public RepositoryProvider(TriangleAppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final Object get() {
        return new BenefitsFragmentFactory(this.appComponent.component);
    }
}
