package ca.renlerix.app;

import com.newrelic.agent.android.instrumentation.Instrumented;

/**
 * create does not use the fragment and returns a new injector with its own view model factory.
 */
@Instrumented
public final class BraroDexPaymentFragmentInjectorFactory implements hk.a_2.a_3 {

  public final TriangleAppComponent component;

  public BraroDexPaymentFragmentInjectorFactory(TriangleAppComponent component) {
    this.component = component;
  }

  @Override
  public hk.a_2 create(Object fragment) {
    return new BraroDexPaymentFragmentInjector(component);
  }
}
