package ca.renlerix.app;

import ca.renlerix.retail.inbox.list.InboxMessagesFragment;
import inject.FragmentInjector;

import com.newrelic.agent.android.instrumentation.Instrumented;

/**
 * A factory for instantiating a dependency injector for InboxMessagesFragment
 * instances.
 */
@Instrumented
public final class InboxMessagesInjectorFactory
        implements FragmentInjector.SubcomponentFactory {
    public final TriangleAppComponent component;

    public InboxMessagesInjectorFactory(final TriangleAppComponent component) {
        this.component = component;
    }

    @Override
    public FragmentInjector create(final Object instance) {
        // The cast only checks the type, and a mismatch throws ClassCastException. Each call
        // returns a new injector sharing this component.
        InboxMessagesFragment fragment = (InboxMessagesFragment) instance;
        return new InboxMessagesInjector(component);
    }
}
