/*
 * Creates the injector for TriangleMainActivity: create casts the instance to confirm it is that
 * activity, then returns a new TriangleMainActivityMembersInjector over the same component, one
 * per call.
 */
package ca.renlerix.app;


import dagger.android.AndroidInjector;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class TriangleMainActivityFactory implements AndroidInjector.Factory {
  public final TriangleAppComponent component;

  public TriangleMainActivityFactory(TriangleAppComponent component) {
    this.component = component;
  }

  @Override
  public final AndroidInjector create(Object instance) {
    // rejects an instance of another type
    TriangleMainActivity activity = (TriangleMainActivity) instance;
    return new TriangleMainActivityMembersInjector(component);
  }
}
