/*
 * Creates the injector that fills a BraroDexPaymentFragment, passing along the app component it
 * was given.
 */
package ca.renlerix.app;


import dagger.android.AndroidInjector;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class BraroDexPaymentFragmentInjectorFactory implements AndroidInjector.Factory {

  public final TriangleAppComponent component;

  public BraroDexPaymentFragmentInjectorFactory(TriangleAppComponent component) {
    this.component = component;
  }

  @Override
  public AndroidInjector create(Object fragment) {
    // The fragment argument is ignored, so each call builds a fresh injector and with it a fresh
    // view model factory.
    return new BraroDexPaymentFragmentInjector(component);
  }
}
