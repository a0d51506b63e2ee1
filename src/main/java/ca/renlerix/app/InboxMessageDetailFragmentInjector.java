/*
 * Fills the dependency fields of an InboxMessageDetailFragment. The constructor builds one
 * InboxViewModelProvider from the application context, interceptor, config and clock providers.
 * inject wraps it in an InjectorFactory keyed by InboxMessagesViewModel.class, the same key and
 * provider arguments InboxMessagesInjector uses for the message list.
 */
package ca.renlerix.app;


import dagger.android.AndroidInjector;
import ca.renlerix.retail.inbox.InboxMessagesViewModel;
import ca.renlerix.retail.inbox.InboxViewModelProvider;
import ca.renlerix.retail.inbox.detail.InboxMessageDetailFragment;
import app.connectivity.InjectorFactory;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.Collections;
import java.util.Map;

/**
 * A dependency injector for InboxMessageDetailFragment
 */
@Instrumented
public final class InboxMessageDetailFragmentInjector implements AndroidInjector {
    public final TriangleAppComponent component;
    public final InboxViewModelProvider memberInjector;

    public InboxMessageDetailFragmentInjector(TriangleAppComponent component) {
        this.component = component;
        memberInjector = new InboxViewModelProvider(component.applicationContextProvider, component.interceptorProvider, component.configProvider, component.clockProvider);
    }

    @Override
    public void inject(Object instance) {
        // Passing anything other than an InboxMessageDetailFragment throws ClassCastException
        // here.
        InboxMessageDetailFragment f = (InboxMessageDetailFragment) instance;
        f.androidInjector = component.createInjectorMap();
        // The raw Map cast drops the single-entry map's inferred generic type before it reaches
        // InjectorFactory.
        f.viewModelFactory = new InjectorFactory((Map) Collections.singletonMap(InboxMessagesViewModel.class, memberInjector));
        f.analyticsEventBus = component.configProvider.get();
        f.childFragmentInjector = component.createInjectorMap();

    }
}
