/*
 * Builds one NotifyMeSuccessViewModelFactory from the component's interceptor and config
 * providers. On each inject it casts the object and writes five fragment fields: two injector
 * maps, a factory keyed only by NorteToViewModel, the config provider's value and the clock
 * provider's value.
 */
package ca.renlerix.app;

import app.connectivity.InjectorFactory;
import app.notifyme.NorteToViewModel;
import app.notifyme.NotifyMeSuccessViewModelFactory;

import ca.renlerix.bank.notifyme.success.BankNotifyMeAlertsSuccessFragment;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.android.AndroidInjector;

import java.util.Collections;

import javax.inject.Provider;

/** Injects a BankNotifyMeAlertsSuccessFragment: its view model, and the app preferences that keep the notify-me state. */
@Instrumented
public final class BankNotifyMeAlertsSuccessInjector implements AndroidInjector {
    public final TriangleAppComponent component;
    public final NotifyMeSuccessViewModelFactory presenter;

    public BankNotifyMeAlertsSuccessInjector(TriangleAppComponent triangleAppComponent) {
        component = triangleAppComponent;
        presenter = new NotifyMeSuccessViewModelFactory(component.interceptorProvider, component.configProvider);
    }

    @Override
    public void inject(Object obj) {
        // Any other type fails with ClassCastException before a field is set.
        BankNotifyMeAlertsSuccessFragment fragment = (BankNotifyMeAlertsSuccessFragment) obj;
        fragment.androidInjector = component.createInjectorMap();
        fragment.viewModelFactory = new InjectorFactory(Collections.singletonMap(NorteToViewModel.class, (Provider<?>) presenter));
        fragment.analyticsEventBus = component.configProvider.get();
        fragment.childFragmentInjector = component.createInjectorMap();
        // eventTracker comes from clockProvider, whereas analyticsEventBus above comes from
        // configProvider.
        fragment.eventTracker = component.clockProvider.get();
    }
}
