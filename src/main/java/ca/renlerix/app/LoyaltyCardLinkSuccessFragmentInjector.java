/*
 * Wires LoyaltyCardLinkSuccessFragment. The constructor builds a single
 * LoyaltyCardLinkSuccessViewModelFactory from six inputs, including a new CryptoManagerProvider
 * over contextProvider. Each inject call places it under LoyaltyCardLinkSuccessViewModel in a new
 * InjectorFactory and assigns the injector maps and the event bus.
 */
package ca.renlerix.app;

import dagger.android.AndroidInjector;
import ca.renlerix.retail.loyaltycards.linksuccess.LoyaltyCardLinkSuccessFragment;
import loyalty.linksuccess.LoyaltyCardLinkSuccessViewModel;
import loyalty.linksuccess.LoyaltyCardLinkSuccessViewModelFactory;
import app.biometric.CryptoManagerProvider;
import app.connectivity.InjectorFactory;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.Collections;
import java.util.Map;

/**
 * Fills LoyaltyCardLinkSuccessFragment's fields; its view-model factory is built once here and
 * shared by every inject() call.
 */
@Instrumented
public final class LoyaltyCardLinkSuccessFragmentInjector implements AndroidInjector {
    public final TriangleAppComponent component;

    /**
     * Holds the view-model factory that inject hands to InjectorFactory; it is created once in the
     * constructor.
     */
    public final LoyaltyCardLinkSuccessViewModelFactory membersInjector;

    public LoyaltyCardLinkSuccessFragmentInjector(TriangleAppComponent component) {
        this.component = component;
        membersInjector = new LoyaltyCardLinkSuccessViewModelFactory(component.interceptorProvider,
                component.accountApiClientProvider, component.accountRepositoryProvider, component.clockProvider,
                new CryptoManagerProvider(component.contextProvider), component.configProvider);
    }

    @Override
    public final void inject(Object instance) {
        LoyaltyCardLinkSuccessFragment typedInstance = (LoyaltyCardLinkSuccessFragment) instance;
        typedInstance.androidInjector = component.createInjectorMap();
        // A raw map keyed by the view model class; its one value is the shared factory, so every
        // fragment injected by this object uses the same one.
        Map map = Collections.singletonMap(LoyaltyCardLinkSuccessViewModel.class, membersInjector);
        typedInstance.viewModelFactory = new InjectorFactory(map);
        typedInstance.analyticsEventBus = component.configProvider.get();
        typedInstance.childFragmentInjector = component.createInjectorMap();
    }
}
