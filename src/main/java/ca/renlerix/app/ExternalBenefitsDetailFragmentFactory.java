/*
 * Provides injectors for ExternalBenefitsDetailFragment: create confirms the type by casting,
 * discards the reference, and returns a new ExternalBenefitsDetailMembersInjector, which builds
 * its own ConnectivityViewModelFactory from the held component.
 */
package ca.renlerix.app;


import dagger.android.AndroidInjector;
import ca.renlerix.retail.benefits.external_benefits.ExternalBenefitsDetailFragment;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ExternalBenefitsDetailFragmentFactory implements AndroidInjector.Factory {
  public final TriangleAppComponent component;

  public ExternalBenefitsDetailFragmentFactory(TriangleAppComponent component) {
    this.component = component;
  }

  @Override
  public final AndroidInjector create(Object instance) {
    // rejects an instance of another type
    ExternalBenefitsDetailFragment fragment = (ExternalBenefitsDetailFragment) instance;
    return new ExternalBenefitsDetailMembersInjector(component);
  }
}
