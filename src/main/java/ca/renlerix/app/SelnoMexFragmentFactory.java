package ca.renlerix.app;

import ca.renlerix.retail.bank.selnomex.SelnoMexFragment;

import injection.FragmentInjector;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class SelnoMexFragmentFactory implements FragmentInjector.SubcomponentFactory {
  public final TriangleAppComponent component;

  public SelnoMexFragmentFactory(TriangleAppComponent component) {
    this.component = component;
  }

  @Override
  public final FragmentInjector create(Object instance) {
    // rejects an instance of another type
    SelnoMexFragment fragment = (SelnoMexFragment) instance;
    // Each call returns a new injector. The cast above only checks the type, and the fragment is
    // not kept.
    return new SelnoMexMembersInjector(component);
  }
}
