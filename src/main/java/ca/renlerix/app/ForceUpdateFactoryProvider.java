package ca.renlerix.app;

import com.newrelic.agent.android.instrumentation.Instrumented;

/**
 * Each call to get() builds a new fragment injector factory from appComponent.component. Nothing
 * is cached.
 */
@Instrumented
public final class ForceUpdateFactoryProvider implements jk.e_2<Object> {
    public final AppComponent appComponent;

    public ForceUpdateFactoryProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final Object get() {
        return new ForceUpdateFragmentInjectorFactory(appComponent.component);
    }
}
