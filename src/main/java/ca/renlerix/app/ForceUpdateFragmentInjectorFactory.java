/*
 * Produces ForceUpdateFragmentInjector instances tied to one component.
 */
package ca.renlerix.app;


import dagger.android.AndroidInjector;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ForceUpdateFragmentInjectorFactory implements AndroidInjector.Factory {

  public final TriangleAppComponent component;

  public ForceUpdateFragmentInjectorFactory(TriangleAppComponent component) {
    this.component = component;
  }

  @Override
  public AndroidInjector create(Object fragment) {
    // Each call ignores its argument and makes a new injector, which builds its own view model
    // provider.
    return new ForceUpdateFragmentInjector(component);
  }
}
