/*
 * Creates an InboxMessageDetailFragmentInjector for inbox message detail fragments, passing on the
 * stored TriangleAppComponent.
 */
package ca.renlerix.app;


import dagger.android.AndroidInjector;
import ca.renlerix.retail.inbox.detail.InboxMessageDetailFragment;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class InboxMessageDetailFragmentInjectorFactory implements AndroidInjector.Factory {

    public final TriangleAppComponent component;

    public InboxMessageDetailFragmentInjectorFactory(TriangleAppComponent component) {
        this.component = component;
    }

    /**
     * The cast only type-checks the argument, throwing ClassCastException for other types and
     * accepting null; every call returns a separate injector.
     */
    @Override
    public final AndroidInjector create(Object instance) {
        //noinspection unused
        InboxMessageDetailFragment fragment = (InboxMessageDetailFragment)instance;
        return new InboxMessageDetailFragmentInjector(component);
    }
    
}
