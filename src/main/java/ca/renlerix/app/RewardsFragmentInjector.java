/*
 * Fills a RewardsFragment from the app component. The constructor needs an AgentMarker as well as
 * the component, and builds one CardTransactionsViewModelFactory. Each inject call then sets the
 * injector maps, a factory keyed only by CardTransactionsViewModel, the analytics bus and the
 * reward contract.
 */
package ca.renlerix.app;


import dagger.android.AndroidInjector;
import app.agent.AgentMarker;
import app.agent.ECardTransactionsProvider;
import ca.renlerix.retail.loyalty.card_transactions.CardTransactionsViewModel;
import ca.renlerix.retail.loyalty.card_transactions.CardTransactionsViewModelFactory;
import ca.renlerix.retail.loyalty.card_transactions.RewardsFragment;
import com.newrelic.agent.android.instrumentation.Instrumented;
import java.util.Collections;
import java.util.Map;
import app.connectivity.InjectorFactory;

@Instrumented
public final class RewardsFragmentInjector implements AndroidInjector {

  public final TriangleAppComponent component;

  public final CardTransactionsViewModelFactory rewardsViewModelFactory;

  public RewardsFragmentInjector(TriangleAppComponent component, AgentMarker agentMarker) {
    this.component = component;
    // The agent marker is wrapped in an ECardTransactionsProvider here, so it stays fixed for the
    // life of this injector.
    rewardsViewModelFactory =
            new CardTransactionsViewModelFactory(component.interceptorProvider,
                    component.storeRepositoryProvider, component.pagerRepository, component.featureFlagProvider,
                    new ECardTransactionsProvider(agentMarker), component.statementProvider);
  }

  @Override
  public void inject(Object instance) {
    // Any other instance type throws ClassCastException before a field is set.
    RewardsFragment fragment = (RewardsFragment) instance;
    fragment.androidInjector = component.createInjectorMap();
    Map viewModelProviders =
        Collections.singletonMap(CardTransactionsViewModel.class, rewardsViewModelFactory);
    fragment.viewModelFactory = new InjectorFactory(viewModelProviders);
    fragment.analyticsEventBus = component.configProvider.get();
    fragment.childFragmentInjector = component.createInjectorMap();
    // The same statementProvider also went into the view model factory in the constructor.
    fragment.rewardContract = component.statementProvider.get();
  }
}
