package ca.renlerix.app;

import com.newrelic.agent.android.instrumentation.Instrumented;

/**
 * Each call to get() returns a new MergePendingCardFragmentFactory bound to
 * appComponent.component. Nothing is cached.
 */
@Instrumented
public final class MergePendingCardFactoryProvider implements jk.e_2<Object> {
    public final AppComponent appComponent;

    public MergePendingCardFactoryProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final Object get() {
        return new MergePendingCardFragmentFactory(appComponent.component);
    }
}
