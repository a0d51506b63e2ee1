/*
 * Provider that yields a MasterCardSubcomponentFactory over the component field of the held
 * TriangleAppComponent.
 */
package ca.renlerix.app;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ProvidesUseCaseProvider implements javax.inject.Provider<Object> {

  public final TriangleAppComponent component;

  public ProvidesUseCaseProvider(TriangleAppComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    // Nothing is cached, so every get call returns a new factory.
    return new MasterCardSubcomponentFactory(component.component);
  }
}
