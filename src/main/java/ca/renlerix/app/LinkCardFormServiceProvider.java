/*
 * Each get() returns a new LinkCardFormFragmentInjectorFactory built from the nested component
 * field of the stored TriangleAppComponent; a null component makes get() throw
 * NullPointerException.
 */
package ca.renlerix.app;

import com.newrelic.agent.android.instrumentation.Instrumented;

import javax.inject.Provider;

@Instrumented
public final class LinkCardFormServiceProvider implements Provider<Object> {

    public final TriangleAppComponent component;

    public LinkCardFormServiceProvider(TriangleAppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return new LinkCardFormFragmentInjectorFactory(component.component);
    }
}
