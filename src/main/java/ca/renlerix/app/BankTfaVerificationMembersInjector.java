/*
 * Injects a BankTfaVerificationFragment. The constructor builds one BankTfaViewModel_Factory from
 * five component sources. Inject hands it to the fragment inside an InjectorFactory keyed by
 * BankTfaVerificationViewModel, alongside the injector maps and the config value.
 */
package ca.renlerix.app;


import dagger.android.AndroidInjector;
import ca.renlerix.retail.bank.signin.verification.BankTfaVerificationFragment;

import app.biometric.CryptoManagerProvider;
import tfa.verification.BankTfaVerificationViewModel;
import tfa.verification.BankTfaViewModel_Factory;
import app.connectivity.InjectorFactory;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.Collections;
import java.util.Map;

@Instrumented
public final class BankTfaVerificationMembersInjector implements AndroidInjector {
  public final TriangleAppComponent component;

  public final BankTfaViewModel_Factory viewModel;

  public BankTfaVerificationMembersInjector(TriangleAppComponent component) {
    this.component = component;
    // A fresh CryptoManagerProvider over the application context provider is made per injector,
    // not shared with other injectors.
    this.viewModel = new BankTfaViewModel_Factory(component.interceptorProvider, component.cardRepositoryProvider, component.configProvider, new CryptoManagerProvider(component.applicationContextProvider), component.clockProvider);
  }

  @Override
  public final void inject(Object instance) {
    BankTfaVerificationFragment fragment = (BankTfaVerificationFragment) instance;
    fragment.androidInjector = component.createInjectorMap();
    // The map passed to InjectorFactory holds that single key and cannot be modified.
    Map map = Collections.singletonMap(BankTfaVerificationViewModel.class, viewModel);
    fragment.viewModelFactory = new InjectorFactory(map);
    fragment.analyticsEventBus = component.configProvider.get();
    fragment.childFragmentInjector = component.createInjectorMap();
  }
}
