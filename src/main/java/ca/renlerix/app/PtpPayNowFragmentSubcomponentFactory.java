/*
 * Creates a new PtpPayNowFragmentInjector, bound to the stored component, for each create call
 * whose argument is a PtpPayNowFragment; the cast alone does the type check, and the fragment is
 * not used further.
 */
package ca.renlerix.app;


import dagger.android.AndroidInjector;
import ca.renlerix.bank.brilanix.ptp_interac_pay.PtpPayNowFragment;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class PtpPayNowFragmentSubcomponentFactory implements AndroidInjector.Factory {
  public final TriangleAppComponent component;

  public PtpPayNowFragmentSubcomponentFactory(TriangleAppComponent component) {
    this.component = component;
  }

  @Override
  public final AndroidInjector create(Object instance) {
    // rejects an instance of another type
    PtpPayNowFragment fragment = (PtpPayNowFragment) instance;
    return new PtpPayNowFragmentInjector(component);
  }
}
