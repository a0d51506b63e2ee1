/*
 * Injects the fields of a BankAddToGoogleWalletFragment from a TriangleAppComponent. The
 * constructor builds one AddToWalletViewModel_Factory from the component's interceptorProvider and
 * configProvider and keeps it for the injector's lifetime. Each inject call then sets four fields
 * on the fragment: two results of createInjectorMap, a new InjectorFactory over a one-entry map,
 * and the event bus from configProvider.
 */
package ca.renlerix.app;


import dagger.android.AndroidInjector;
import javax.inject.Provider;
import analytics2.AnalyticsEventBus;
import net.dralafen.NetworkLiveData;
import app.connectivity.InjectorFactory;
import app.wallet.AddToWalletViewModel_Factory;
import app.wallet.ConnectivityAnalyticsViewModel;
import ca.renlerix.bank.addtowallet.BankAddToGoogleWalletFragment;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.Collections;
import java.util.Map;

@Instrumented
public final class BankAddToGoogleWalletFragmentInjector implements AndroidInjector {

    public final AddToWalletViewModel_Factory membersInjector;
    public final TriangleAppComponent component;

    public BankAddToGoogleWalletFragmentInjector(TriangleAppComponent component) {
        this.component = component;
        Provider<NetworkLiveData> interceptorProvider = component.interceptorProvider;
        Provider<AnalyticsEventBus> analyticsEventBusProvider = component.configProvider;
        // Built once here, so every inject call hands this same factory instance to its new
        // InjectorFactory.
        AddToWalletViewModel_Factory factory = new AddToWalletViewModel_Factory(interceptorProvider, analyticsEventBusProvider);
        this.membersInjector = factory;
    }

    @Override
    public final void inject(Object injectable) {
        // Any other argument type fails this cast with ClassCastException.
        BankAddToGoogleWalletFragment fragment = (BankAddToGoogleWalletFragment) injectable;
        TriangleAppComponent component = this.component;
        fragment.androidInjector = component.createInjectorMap();
        Map map = Collections.singletonMap(ConnectivityAnalyticsViewModel.class, membersInjector);
        InjectorFactory factory = new InjectorFactory(map);
        fragment.viewModelFactory = factory;
        AnalyticsEventBus analyticsEventBus = component.configProvider.get();
        fragment.analyticsEventBus = analyticsEventBus;
        // Gets its own createInjectorMap call, separate from the one that set androidInjector.
        fragment.childFragmentInjector = component.createInjectorMap();
    }
}
