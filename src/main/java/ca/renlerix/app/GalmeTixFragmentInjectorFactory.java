package ca.renlerix.app;

import com.newrelic.agent.android.instrumentation.Instrumented;

/**
 * create ignores the fragment and builds a new injector, and with it a new view model factory.
 */
@Instrumented
public final class GalmeTixFragmentInjectorFactory implements hk.a_2.a_3 {

  public final TriangleAppComponent component;

  public GalmeTixFragmentInjectorFactory(TriangleAppComponent component) {
    this.component = component;
  }

  @Override
  public hk.a_2 create(Object fragment) {
    return new GalmeTixFragmentInjector(component);
  }
}
