/*
 * Provider that yields a BankDashBoardHomeFragmentFactory over the component field of the held
 * TriangleAppComponent.
 */
package ca.renlerix.app;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ProvidesMapperProvider implements javax.inject.Provider<Object> {

  public final TriangleAppComponent component;

  public ProvidesMapperProvider(TriangleAppComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    // Each get call constructs a new factory, and none is kept.
    return new BankDashBoardHomeFragmentFactory(component.component);
  }
}
