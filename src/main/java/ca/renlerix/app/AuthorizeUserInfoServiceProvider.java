/*
 * Hands out a new AuthorizeUserInfoFragmentSubcomponentFactory on every get(), built from the
 * nested component field of the TriangleAppComponent given at construction; nothing is cached.
 */
package ca.renlerix.app;

import com.newrelic.agent.android.instrumentation.Instrumented;

import javax.inject.Provider;

@Instrumented
public final class AuthorizeUserInfoServiceProvider implements Provider<Object> {

    public final TriangleAppComponent component;

    public AuthorizeUserInfoServiceProvider(TriangleAppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return new AuthorizeUserInfoFragmentSubcomponentFactory(component.component);
    }
}
