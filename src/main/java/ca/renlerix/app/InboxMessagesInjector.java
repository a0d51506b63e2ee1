/*
 * Fills the dependency fields of an InboxMessagesFragment. An InboxViewModelProvider, built once
 * per injector from four component providers, reaches the fragment through an InjectorFactory
 * keyed by InboxMessagesViewModel.class. inject also sets the fragment's tracker, which
 * InboxMessageDetailFragmentInjector does not.
 */
package ca.renlerix.app;


import dagger.android.AndroidInjector;
import ca.renlerix.retail.inbox.InboxMessagesViewModel;
import ca.renlerix.retail.inbox.InboxViewModelProvider;
import ca.renlerix.retail.inbox.list.InboxMessagesFragment;
import app.connectivity.InjectorFactory;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.Collections;
import java.util.Map;

/**
 * A dependency injector for InboxMessagesFragment
 */
@Instrumented
public final class InboxMessagesInjector implements AndroidInjector {
    public final TriangleAppComponent component;
    public final InboxViewModelProvider memberInjector;

    public InboxMessagesInjector(TriangleAppComponent component) {
        this.component = component;
        memberInjector = new InboxViewModelProvider(component.applicationContextProvider, component.interceptorProvider, component.configProvider, component.clockProvider);
    }

    @Override
    public void inject(Object instance) {
        // Any other argument type throws ClassCastException before any field is set.
        InboxMessagesFragment f = (InboxMessagesFragment) instance;
        f.androidInjector = component.createInjectorMap();
        f.viewModelFactory = new InjectorFactory((Map) Collections.singletonMap(InboxMessagesViewModel.class, memberInjector));
        f.analyticsEventBus = component.configProvider.get();
        f.childFragmentInjector = component.createInjectorMap();
        // tracker comes from clockProvider, the same provider passed as the fourth argument to
        // InboxViewModelProvider.
        f.tracker = component.clockProvider.get();
    }
}
