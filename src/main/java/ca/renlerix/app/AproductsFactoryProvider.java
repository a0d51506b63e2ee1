package ca.renlerix.app;

import com.newrelic.agent.android.instrumentation.Instrumented;

/**
 * Each call to get() returns a new factory bound to appComponent.component. Nothing is cached
 * between calls.
 */
@Instrumented
public final class AproductsFactoryProvider implements jk.e_2<Object> {
    public final AppComponent appComponent;

    public AproductsFactoryProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final Object get() {
        return new AproductsSubcomponentFactory(appComponent.component);
    }
}
