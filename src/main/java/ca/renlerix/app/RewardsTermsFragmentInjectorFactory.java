/*
 * Produces RewardsTermsFragmentInjector instances for one app component.
 */
package ca.renlerix.app;


import dagger.android.AndroidInjector;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class RewardsTermsFragmentInjectorFactory implements AndroidInjector.Factory {

  public final TriangleAppComponent component;

  public RewardsTermsFragmentInjectorFactory(TriangleAppComponent component) {
    this.component = component;
  }

  @Override
  public AndroidInjector create(Object fragment) {
    // Ignores its argument, so every call builds a new injector and with it a new WalletProvider.
    return new RewardsTermsFragmentInjector(component);
  }
}
