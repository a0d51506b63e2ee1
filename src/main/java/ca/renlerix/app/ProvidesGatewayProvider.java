/*
 * Provider that yields a RequestSuppCardSubcomponentFactory over the component field of the held
 * TriangleAppComponent.
 */
package ca.renlerix.app;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ProvidesGatewayProvider implements javax.inject.Provider<Object> {

  public final TriangleAppComponent component;

  public ProvidesGatewayProvider(TriangleAppComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    // Nothing is cached, so each get call returns a separate factory.
    return new RequestSuppCardSubcomponentFactory(component.component);
  }
}
