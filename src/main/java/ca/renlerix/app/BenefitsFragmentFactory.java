/*
 * Turns a BenefitsFragment into a new BenefitsInjector tied to the held component; the fragment
 * itself is only cast, never passed on, and each create call allocates a new injector.
 */
package ca.renlerix.app;


import dagger.android.AndroidInjector;
import ca.renlerix.retail.benefits.BenefitsFragment;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class BenefitsFragmentFactory implements AndroidInjector.Factory {
  public final TriangleAppComponent component;

  public BenefitsFragmentFactory(TriangleAppComponent component) {
    this.component = component;
  }

  @Override
  public final AndroidInjector create(Object instance) {
    // rejects an instance of another type
    BenefitsFragment fragment = (BenefitsFragment) instance;
    return new BenefitsInjector(component);
  }
}
