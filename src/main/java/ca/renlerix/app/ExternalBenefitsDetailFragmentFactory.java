package ca.renlerix.app;

import ca.renlerix.retail.benefits.external_benefits.ExternalBenefitsDetailFragment;

import injection.FragmentInjector;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ExternalBenefitsDetailFragmentFactory implements FragmentInjector.SubcomponentFactory {
  public final TriangleAppComponent component;

  public ExternalBenefitsDetailFragmentFactory(TriangleAppComponent component) {
    this.component = component;
  }

  @Override
  public final FragmentInjector create(Object instance) {
    // rejects an instance of another type
    ExternalBenefitsDetailFragment fragment = (ExternalBenefitsDetailFragment) instance;
    // The cast above only checks the type. The fragment is dropped, and a new members injector is
    // built on each call.
    return new ExternalBenefitsDetailMembersInjector(component);
  }
}
