/*
 * Every create call makes a new BenefitsFragment2Injector bound to the same TriangleAppComponent,
 * so each injection gets its own view model factory.
 */
package ca.renlerix.app;


import dagger.android.AndroidInjector;
import talratro.benefits.BenefitsFragment2;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class BenefitsFragment2InjectorFactory implements AndroidInjector.Factory {
    public final TriangleAppComponent appComponent;

    public BenefitsFragment2InjectorFactory(TriangleAppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final AndroidInjector create(Object instance) {
        // An argument that is not a BenefitsFragment2 fails here with ClassCastException.
        BenefitsFragment2 fragment = (BenefitsFragment2) instance;
        return new BenefitsFragment2Injector(appComponent);
    }
}
