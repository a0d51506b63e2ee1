/*
 * Supplies GalmeTixFragmentInjector instances built on one component.
 */
package ca.renlerix.app;


import dagger.android.AndroidInjector;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class GalmeTixFragmentInjectorFactory implements AndroidInjector.Factory {

  public final TriangleAppComponent component;

  public GalmeTixFragmentInjectorFactory(TriangleAppComponent component) {
    this.component = component;
  }

  @Override
  public AndroidInjector create(Object fragment) {
    // The fragment argument is not used, so every call returns a new injector with its own view
    // model provider.
    return new GalmeTixFragmentInjector(component);
  }
}
