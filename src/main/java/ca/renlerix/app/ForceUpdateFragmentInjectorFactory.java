package ca.renlerix.app;

import com.newrelic.agent.android.instrumentation.Instrumented;

/**
 * The argument is ignored. Each call returns a new injector that constructs its own view model
 * factory.
 */
@Instrumented
public final class ForceUpdateFragmentInjectorFactory implements hk.a_2.a_3 {

  public final TriangleAppComponent component;

  public ForceUpdateFragmentInjectorFactory(TriangleAppComponent component) {
    this.component = component;
  }

  @Override
  public hk.a_2 create(Object fragment) {
    return new ForceUpdateFragmentInjector(component);
  }
}
