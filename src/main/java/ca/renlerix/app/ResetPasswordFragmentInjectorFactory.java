/*
 * Produces ResetPasswordFragmentInjector instances for one app component.
 */
package ca.renlerix.app;


import dagger.android.AndroidInjector;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ResetPasswordFragmentInjectorFactory implements AndroidInjector.Factory {

  public final TriangleAppComponent component;

  public ResetPasswordFragmentInjectorFactory(TriangleAppComponent component) {
    this.component = component;
  }

  @Override
  public AndroidInjector create(Object fragment) {
    // The fragment argument is ignored, so each call returns a new injector built on the same
    // component.
    return new ResetPasswordFragmentInjector(component);
  }
}
