/*
 * Provider that yields a DashboardHomeFragmentFactory over the component field of the held
 * TriangleAppComponent.
 */
package ca.renlerix.app;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ProvidesRepositoryProvider implements javax.inject.Provider<Object> {

  public final TriangleAppComponent component;

  public ProvidesRepositoryProvider(TriangleAppComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    // Nothing is cached, so each get call returns a separate factory.
    return new DashboardHomeFragmentFactory(component.component);
  }
}
