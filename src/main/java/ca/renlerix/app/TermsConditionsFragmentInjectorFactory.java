package ca.renlerix.app;

import com.newrelic.agent.android.instrumentation.Instrumented;

/**
 * create ignores its argument and returns a new injector, so each call rebuilds its view model
 * factory.
 */
@Instrumented
public final class TermsConditionsFragmentInjectorFactory implements hk.a_2.a_3 {

  public final TriangleAppComponent component;

  public TermsConditionsFragmentInjectorFactory(TriangleAppComponent component) {
    this.component = component;
  }

  @Override
  public hk.a_2 create(Object fragment) {
    return new TermsConditionsFragmentInjector(component);
  }
}
