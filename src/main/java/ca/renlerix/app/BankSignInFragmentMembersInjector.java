/*
 * Injects a BankSignInFragment from the shared TriangleAppComponent. The constructor assembles one
 * BankSignInViewModelProvider from ten component sources. Each inject call reuses that provider
 * behind a one-entry view-model map, while the other field values are pulled fresh from the
 * component.
 */
package ca.renlerix.app;


import dagger.android.AndroidInjector;
import ca.renlerix.retail.bank.signin.BankSignInFragment;

import app.biometric.CryptoManagerProvider;
import app.bank.signin.BankSignInViewModel;
import app.bank.signin.BankSignInViewModelProvider;
import app.connectivity.InjectorFactory;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.Collections;
import java.util.Map;

@Instrumented
public final class BankSignInFragmentMembersInjector implements AndroidInjector {
  public final TriangleAppComponent component;

  public final BankSignInViewModelProvider viewModel;

  public BankSignInFragmentMembersInjector(TriangleAppComponent component) {
    this.component = component;
    // The cast requires stringResourcesProvider to hold an SdkStoreProvider when the injector is
    // constructed, or a ClassCastException is thrown; the CryptoManagerProvider is new per
    // injector and wraps the application context provider.
    this.viewModel = new BankSignInViewModelProvider(component.interceptorProvider, new CryptoManagerProvider(component.applicationContextProvider), component.sharedPrefsProvider, (app.biometric.SdkStoreProvider) component.stringResourcesProvider, component.cardRepositoryProvider, component.clockProvider, component.userPreferencesProvider, component.configProvider, component.deviceInfoProvider, component.crashReporterProvider);
  }

  @Override
  public final void inject(Object instance) {
    BankSignInFragment fragment = (BankSignInFragment) instance;
    fragment.androidInjector = component.createInjectorMap();
    Map map = Collections.singletonMap(BankSignInViewModel.class, viewModel);
    fragment.viewModelFactory = new InjectorFactory(map);
    // configProvider and clockProvider are queried on every inject call, not once in the
    // constructor.
    fragment.analyticsEventBus = component.configProvider.get();
    fragment.childFragmentInjector = component.createInjectorMap();
    fragment.preferences = component.clockProvider.get();
  }
}
