/*
 * Produces TermsConditionsFragmentInjector instances for one app component.
 */
package ca.renlerix.app;


import dagger.android.AndroidInjector;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class TermsConditionsFragmentInjectorFactory implements AndroidInjector.Factory {

  public final TriangleAppComponent component;

  public TermsConditionsFragmentInjectorFactory(TriangleAppComponent component) {
    this.component = component;
  }

  @Override
  public AndroidInjector create(Object fragment) {
    // The argument is unused, so each call returns a new injector with its own view model
    // provider.
    return new TermsConditionsFragmentInjector(component);
  }
}
