/*
 * Supplies, on each get(), a new VerifyEmailFragmentInjectorFactory built over the app component's
 * component field; nothing is cached between calls.
 */
package ca.renlerix.app;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class AccountServiceProvider implements javax.inject.Provider<Object> {
    public final TriangleAppComponent appComponent;

    public AccountServiceProvider(TriangleAppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final Object get() {
        return new VerifyEmailFragmentInjectorFactory(this.appComponent.component);
    }
}
