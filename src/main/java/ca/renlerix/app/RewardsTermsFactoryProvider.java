/*
 * Defines two providers over the same TriangleAppComponent. The outer class's get builds a
 * RewardsTermsFragmentInjectorFactory2, and the nested Factory1's get builds a
 * RewardsTermsFragmentInjectorFactory, both from the component's component field.
 */
package ca.renlerix.app;

import javax.inject.Provider;

import com.newrelic.agent.android.instrumentation.Instrumented;

/**
 * Provides a new RewardsTermsFragmentInjectorFactory2 on each call.
 */
@Instrumented
public final class RewardsTermsFactoryProvider implements Provider<Object> {
    public final TriangleAppComponent component;

    public RewardsTermsFactoryProvider(final TriangleAppComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return new RewardsTermsFragmentInjectorFactory2(component.component);
    }

    /**
     * A separate provider with its own component reference; because it is static, it holds no link
     * to an outer RewardsTermsFactoryProvider instance.
     */
    @Instrumented
    public static final class Factory1 implements javax.inject.Provider<Object> {
        public final TriangleAppComponent appComponent;

        public Factory1(TriangleAppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public final Object get() {
            return new RewardsTermsFragmentInjectorFactory(appComponent.component);
        }
    }
}
