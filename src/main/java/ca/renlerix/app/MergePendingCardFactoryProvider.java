/*
 * Implements javax.inject.Provider by building a new MergePendingCardFragmentFactory from
 * appComponent.component each time get is called.
 */
package ca.renlerix.app;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class MergePendingCardFactoryProvider implements javax.inject.Provider<Object> {
    public final TriangleAppComponent appComponent;

    public MergePendingCardFactoryProvider(TriangleAppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final Object get() {
        // The component field is looked up here on every call.
        return new MergePendingCardFragmentFactory(appComponent.component);
    }
}
