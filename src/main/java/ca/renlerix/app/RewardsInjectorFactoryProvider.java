/*
 * Returns a new RewardsSubcomponentFactory on every get, constructed from the held component's
 * component field; no instance is stored or reused.
 */
package ca.renlerix.app;

import javax.inject.Provider;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class RewardsInjectorFactoryProvider implements Provider<Object> {
  public final TriangleAppComponent component;

  public RewardsInjectorFactoryProvider(TriangleAppComponent component) {
    this.component = component;
  }

  @Override
  public final Object get() {
    return new RewardsSubcomponentFactory(component.component);
  }
}
