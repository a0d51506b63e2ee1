package ca.renlerix.app;

import com.newrelic.agent.android.instrumentation.Instrumented;

/**
 * Each call to get() builds a new fragment injector factory from appComponent.component. Nothing
 * is cached.
 */
@Instrumented
public final class StatementDetailsFactoryProvider implements jk.e_2<Object> {
    public final AppComponent appComponent;

    public StatementDetailsFactoryProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final Object get() {
        return new StatementDetailsFragmentInjectorFactory(appComponent.component);
    }
}
