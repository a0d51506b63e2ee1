/*
 * Each get call returns a new DashboardHomeFragmentFactory built from the held component's
 * component field, without caching the factory between calls.
 */
package ca.renlerix.app;

import javax.inject.Provider;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class HomeInjectorFactoryProvider implements Provider<Object> {
  public final TriangleAppComponent component;

  public HomeInjectorFactoryProvider(TriangleAppComponent component) {
    this.component = component;
  }

  @Override
  public final Object get() {
    return new DashboardHomeFragmentFactory(component.component);
  }
}
