/*
 * Provider that yields a MultiCardEmailPreferencesSubcomponentFactory over the component field of
 * the held TriangleAppComponent.
 */
package ca.renlerix.app;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ProvidesPresenterProvider implements javax.inject.Provider<Object> {

  public final TriangleAppComponent component;

  public ProvidesPresenterProvider(TriangleAppComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    // Each get call builds a separate factory, and no instance is reused.
    return new MultiCardEmailPreferencesSubcomponentFactory(component.component);
  }
}
