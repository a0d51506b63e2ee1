package ca.renlerix.app;

import ca.renlerix.retail.loyalty.card_transactions.RewardCardDetailsFragment;

import injection.FragmentInjector;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class RewardCardDetailsFragmentFactory implements FragmentInjector.SubcomponentFactory {
  public final TriangleAppComponent component;

  public RewardCardDetailsFragmentFactory(TriangleAppComponent component) {
    this.component = component;
  }

  @Override
  public final FragmentInjector create(Object instance) {
    // rejects an instance of another type
    RewardCardDetailsFragment fragment = (RewardCardDetailsFragment) instance;
    // The cast above only checks the type. A new injector is returned on every call, and the
    // fragment is dropped.
    return new RewardCardDetailsInjector(component);
  }
}
