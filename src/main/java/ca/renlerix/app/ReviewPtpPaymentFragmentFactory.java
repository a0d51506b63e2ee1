/*
 * Creates injectors for ReviewPtpPaymentFragment. After the type-checking cast, create returns a
 * new ReviewPtpPaymentMembersInjector, so the payment-promises API provider chain inside it is
 * rebuilt on every call.
 */
package ca.renlerix.app;


import dagger.android.AndroidInjector;
import ca.renlerix.bank.brilanix.ptp_interac_pay.review_ptp_payment.ReviewPtpPaymentFragment;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ReviewPtpPaymentFragmentFactory implements AndroidInjector.Factory {
  public final TriangleAppComponent component;

  public ReviewPtpPaymentFragmentFactory(TriangleAppComponent component) {
    this.component = component;
  }

  @Override
  public final AndroidInjector create(Object instance) {
    // rejects an instance of another type
    ReviewPtpPaymentFragment fragment = (ReviewPtpPaymentFragment) instance;
    return new ReviewPtpPaymentMembersInjector(component);
  }
}
