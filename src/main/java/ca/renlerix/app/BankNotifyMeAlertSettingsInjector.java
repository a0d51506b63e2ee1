/*
 * Injects a BankNotifyMeAlertSettingsFragment. The constructor builds one
 * AlertSettingsViewModelProvider from the component's interceptor and config providers. inject
 * then exposes it through a fresh InjectorFactory over a one-entry map keyed by
 * NotifyMeStartViewModel, and sets both injector fields and the analytics event bus.
 */
package ca.renlerix.app;


import dagger.android.AndroidInjector;
import ca.renlerix.bank.notifyme.BankNotifyMeAlertSettingsFragment;
import app.connectivity.InjectorFactory;
import app.notifyme2.AlertSettingsViewModelProvider;
import app.notifyme2.NotifyMeStartViewModel;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.Collections;
import java.util.Map;

@Instrumented
public final class BankNotifyMeAlertSettingsInjector implements AndroidInjector {
    public final TriangleAppComponent appComponent;
    public final AlertSettingsViewModelProvider presenter;

    public BankNotifyMeAlertSettingsInjector(TriangleAppComponent appComponent) {
        this.appComponent = appComponent;
        // Built once, so every fragment this injector handles shares the same presenter instance.
        this.presenter = new AlertSettingsViewModelProvider(appComponent.interceptorProvider, appComponent.configProvider);
    }

    /**
     * obj must be a BankNotifyMeAlertSettingsFragment, or the first cast throws
     * ClassCastException.
     */
    @Override
    public final void inject(Object obj) {
        ((BankNotifyMeAlertSettingsFragment) obj).androidInjector = this.appComponent.createInjectorMap();
        Map singletonMap = Collections.singletonMap(NotifyMeStartViewModel.class, this.presenter);
        TriangleAppComponent triangleAppComponent = this.appComponent;
        ((BankNotifyMeAlertSettingsFragment) obj).viewModelFactory = new InjectorFactory(singletonMap);
        ((BankNotifyMeAlertSettingsFragment) obj).analyticsEventBus = triangleAppComponent.configProvider.get();
        ((BankNotifyMeAlertSettingsFragment) obj).childFragmentInjector = triangleAppComponent.createInjectorMap();
        // Field injections
        triangleAppComponent.clockProvider.get();
    }
}
