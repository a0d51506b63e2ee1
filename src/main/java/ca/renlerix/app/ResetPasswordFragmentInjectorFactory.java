package ca.renlerix.app;

import com.newrelic.agent.android.instrumentation.Instrumented;

/**
 * The fragment argument is unused. Each call makes a new injector with its own view model factory.
 */
@Instrumented
public final class ResetPasswordFragmentInjectorFactory implements hk.a_2.a_3 {

  public final TriangleAppComponent component;

  public ResetPasswordFragmentInjectorFactory(TriangleAppComponent component) {
    this.component = component;
  }

  @Override
  public hk.a_2 create(Object fragment) {
    return new ResetPasswordFragmentInjector(component);
  }
}
