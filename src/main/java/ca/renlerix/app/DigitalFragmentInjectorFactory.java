/*
 * Creates DefaultFragmentMembersInjector instances for the component it holds.
 */
package ca.renlerix.app;


import dagger.android.AndroidInjector;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class DigitalFragmentInjectorFactory implements AndroidInjector.Factory {

  public final TriangleAppComponent component;

  public DigitalFragmentInjectorFactory(TriangleAppComponent component) {
    this.component = component;
  }

  @Override
  public AndroidInjector create(Object fragment) {
    // The fragment argument is ignored, so every call returns a new injector no matter which
    // fragment asked.
    return new DefaultFragmentMembersInjector(component);
  }
}
