package ca.renlerix.app;

import com.newrelic.agent.android.instrumentation.Instrumented;

/**
 * Each call builds a new injector, so its WalletProvider and view model factory are rebuilt too.
 */
@Instrumented
public final class RewardsTermsFragmentInjectorFactory implements hk.a_2.a_3 {

  public final TriangleAppComponent component;

  public RewardsTermsFragmentInjectorFactory(TriangleAppComponent component) {
    this.component = component;
  }

  @Override
  public hk.a_2 create(Object fragment) {
    return new RewardsTermsFragmentInjector(component);
  }
}
