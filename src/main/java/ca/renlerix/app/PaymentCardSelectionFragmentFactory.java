/*
 * Produces the injector for a PaymentCardSelectionFragment: create casts the instance to confirm
 * its type, keeps no reference to it, and returns a new PaymentCardSelectionInjector sharing this
 * factory's component.
 */
package ca.renlerix.app;


import dagger.android.AndroidInjector;
import ca.renlerix.retail.bank.selnomex.digital_payment.interac_transfer.PaymentCardSelectionFragment;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class PaymentCardSelectionFragmentFactory implements AndroidInjector.Factory {
  public final TriangleAppComponent component;

  public PaymentCardSelectionFragmentFactory(TriangleAppComponent component) {
    this.component = component;
  }

  @Override
  public final AndroidInjector create(Object instance) {
    // rejects an instance of another type
    PaymentCardSelectionFragment fragment = (PaymentCardSelectionFragment) instance;
    return new PaymentCardSelectionInjector(component);
  }
}
