/*
 * For each create call, casts the argument to MultiCardEmailPreferencesFragment and returns a new
 * MultiCardEmailPreferencesFragmentInjector, so each injector builds its own DependencyFactory.
 */
package ca.renlerix.app;

import ca.renlerix.bank.contact_info.multicard_manage_email_preferences.MultiCardEmailPreferencesFragment;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.android.AndroidInjector;

/** Each create call yields a fresh MultiCardEmailPreferencesFragmentInjector. */
@Instrumented
public final class MultiCardEmailPreferencesSubcomponentFactory implements AndroidInjector.Factory {
    public final TriangleAppComponent component;

    public MultiCardEmailPreferencesSubcomponentFactory(TriangleAppComponent triangleAppComponent) {
        component = triangleAppComponent;
    }

    @Override
    public AndroidInjector create(Object obj) {
        // A ClassCastException here stops creation before any injector is built.
        MultiCardEmailPreferencesFragment fragment = (MultiCardEmailPreferencesFragment) obj;
        return new MultiCardEmailPreferencesFragmentInjector(component);
    }
}
