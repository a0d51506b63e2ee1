package ca.renlerix.app;

import com.newrelic.agent.android.instrumentation.Instrumented;

/**
 * The fragment argument is unused. Each call builds a new DefaultFragmentMembersInjector.
 */
@Instrumented
public final class DigitalFragmentInjectorFactory implements hk.a_2.a_3 {

  public final TriangleAppComponent component;

  public DigitalFragmentInjectorFactory(TriangleAppComponent component) {
    this.component = component;
  }

  @Override
  public hk.a_2 create(Object fragment) {
    return new DefaultFragmentMembersInjector(component);
  }
}
