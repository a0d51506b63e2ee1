/*
 * Creates an injector for an InboxMessagesFragment; every create call builds a new
 * InboxMessagesInjector, which in turn builds its own InboxViewModelProvider.
 */
package ca.renlerix.app;


import dagger.android.AndroidInjector;
import ca.renlerix.retail.inbox.list.InboxMessagesFragment;
import com.newrelic.agent.android.instrumentation.Instrumented;

/**
 * A factory for instantiating a dependency injector for InboxMessagesFragment
 * instances.
 */
@Instrumented
public final class InboxMessagesInjectorFactory
        implements AndroidInjector.Factory {
    public final TriangleAppComponent component;

    public InboxMessagesInjectorFactory(final TriangleAppComponent component) {
        this.component = component;
    }

    @Override
    public AndroidInjector create(final Object instance) {
        // The cast throws ClassCastException for any other type; the injector itself is built only
        // from the stored component.
        InboxMessagesFragment fragment = (InboxMessagesFragment) instance;
        return new InboxMessagesInjector(component);
    }
}
