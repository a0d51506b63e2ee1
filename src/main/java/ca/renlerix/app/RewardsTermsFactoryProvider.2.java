package ca.renlerix.app;

import com.newrelic.agent.android.instrumentation.Instrumented;

/**
 * Each call to get() builds a new fragment injector factory from appComponent.component. Nothing
 * is cached.
 */
@Instrumented
public final class RewardsTermsFactoryProvider implements javax.inject.Provider<Object> {
    public final TriangleAppComponent appComponent;

    public RewardsTermsFactoryProvider(TriangleAppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final Object get() {
        return new RewardsTermsFragmentInjectorFactory(appComponent.component);
    }
}
