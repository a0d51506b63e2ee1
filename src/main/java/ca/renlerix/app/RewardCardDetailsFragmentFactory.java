/*
 * Acts as the injector factory for RewardCardDetailsFragment: create performs a type-checking cast
 * on the instance, then returns a new RewardCardDetailsInjector over the held component, one per
 * call.
 */
package ca.renlerix.app;


import dagger.android.AndroidInjector;
import ca.renlerix.retail.loyalty.card_transactions.RewardCardDetailsFragment;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class RewardCardDetailsFragmentFactory implements AndroidInjector.Factory {
  public final TriangleAppComponent component;

  public RewardCardDetailsFragmentFactory(TriangleAppComponent component) {
    this.component = component;
  }

  @Override
  public final AndroidInjector create(Object instance) {
    // rejects an instance of another type
    RewardCardDetailsFragment fragment = (RewardCardDetailsFragment) instance;
    return new RewardCardDetailsInjector(component);
  }
}
