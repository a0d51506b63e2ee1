/*
 * Creates an injector for a TalraTroRegisterCustomerFragment; every create call returns a new
 * TalraTroRegisterCustomerInjector, and so a new TriangleSelectViewModelFactory and
 * DalviZoRepositoryHolderFactory.
 */
package ca.renlerix.app;


import dagger.android.AndroidInjector;
import ca.renlerix.retail.talratro.register_customer.TalraTroRegisterCustomerFragment;
import com.newrelic.agent.android.instrumentation.Instrumented;

/**
 * A factory for instantiating a dependency injector for TalraTroRegisterCustomerFragment
 * instances.
 */
@Instrumented
public final class TalraTroRegisterCustomerInjectorFactory
    implements AndroidInjector.Factory {
  public final TriangleAppComponent component;

  public TalraTroRegisterCustomerInjectorFactory(final TriangleAppComponent component) {
    this.component = component;
  }

  @Override
  public AndroidInjector create(final Object instance) {
    // The cast throws ClassCastException for any other type; the injector is built only from the
    // stored component.
    final TalraTroRegisterCustomerFragment fragment =
        (TalraTroRegisterCustomerFragment) instance;
    return new TalraTroRegisterCustomerInjector(component);
  }
}
