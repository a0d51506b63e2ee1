/*
 * Supplies, on each get(), a new TermsConditionsFragmentInjectorFactory over the app component's
 * component field, with no caching.
 */
package ca.renlerix.app;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class PreferencesProvider implements javax.inject.Provider<Object> {
    public final TriangleAppComponent appComponent;

    public PreferencesProvider(TriangleAppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final Object get() {
        return new TermsConditionsFragmentInjectorFactory(this.appComponent.component);
    }
}
