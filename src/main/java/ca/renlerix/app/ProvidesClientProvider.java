/*
 * Provider that yields a SuccessPaymentFragmentSubcomponentFactory over the component field of the
 * held TriangleAppComponent.
 */
package ca.renlerix.app;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ProvidesClientProvider implements javax.inject.Provider<Object> {

  public final TriangleAppComponent component;

  public ProvidesClientProvider(TriangleAppComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    // There is no caching, so every get call builds a new factory object.
    return new SuccessPaymentFragmentSubcomponentFactory(component.component);
  }
}
