/*
 * Fills a RewardsNewTermsAndConditionsFragment. The constructor builds one
 * ConnectivityViewModelProvider from the interceptor and config providers and a WalletProvider
 * over the rewards repository. Each inject call sets the injector maps, a factory keyed by
 * AnalyticsConnectivityViewModel, and the analytics bus.
 */
package ca.renlerix.app;


import dagger.android.AndroidInjector;
import ca.renlerix.retail.loyaltycards.rewards_tnc_quebec.tc_ui.RewardsNewTermsAndConditionsFragment;
import com.newrelic.agent.android.instrumentation.Instrumented;
import java.util.Collections;
import java.util.Map;
import rewards.AnalyticsConnectivityViewModel;
import rewards.ConnectivityViewModelProvider;
import app.connectivity.InjectorFactory;
import loyalty.network.WalletProvider;

@Instrumented
public final class RewardsTermsFragmentInjector implements AndroidInjector {

  public final TriangleAppComponent component;

  public final ConnectivityViewModelProvider rewardsTermsViewModelFactory;

  public RewardsTermsFragmentInjector(TriangleAppComponent component) {
    this.component = component;
    // The WalletProvider is made once here, so every fragment this injector fills shares it
    // through the view model provider.
    rewardsTermsViewModelFactory = new ConnectivityViewModelProvider(component.interceptorProvider, component.configProvider, new WalletProvider(component.rewardsRepository));
  }

  @Override
  public void inject(Object instance) {
    // A wrong instance type throws ClassCastException before any field is written.
    RewardsNewTermsAndConditionsFragment fragment = (RewardsNewTermsAndConditionsFragment) instance;
    fragment.androidInjector = component.createInjectorMap();
    Map viewModelProviders =
        Collections.singletonMap(AnalyticsConnectivityViewModel.class, rewardsTermsViewModelFactory);
    fragment.viewModelFactory = new InjectorFactory(viewModelProviders);
    fragment.analyticsEventBus = component.configProvider.get();
    fragment.childFragmentInjector = component.createInjectorMap();
  }
}
