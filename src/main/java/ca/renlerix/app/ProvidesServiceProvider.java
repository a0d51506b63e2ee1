/*
 * Provider that yields a ManageEmailPreferencesSubcomponentFactory over the component field of the
 * held TriangleAppComponent.
 */
package ca.renlerix.app;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ProvidesServiceProvider implements javax.inject.Provider<Object> {

  public final TriangleAppComponent component;

  public ProvidesServiceProvider(TriangleAppComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    // Each get call builds a new factory, and no instance is kept between calls.
    return new ManageEmailPreferencesSubcomponentFactory(component.component);
  }
}
