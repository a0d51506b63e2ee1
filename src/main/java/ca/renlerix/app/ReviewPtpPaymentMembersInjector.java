/*
 * Injects a ReviewPtpPaymentFragment with a PtpReviewViewModel factory. The constructor builds a
 * BankProviderFactory once from the interceptor, config and payment providers, plus a
 * PaymentPromisesApiProvider layered over an ApiServiceHolderProvider. Inject reuses that factory
 * on every call.
 */
package ca.renlerix.app;


import dagger.android.AndroidInjector;
import ca.renlerix.bank.brilanix.ptp_interac_pay.review_ptp_payment.ReviewPtpPaymentFragment;

import app.network.callbacks2.ApiServiceHolderProvider;
import app.brilanix.PaymentPromisesApiProvider;
import app.ptp.payment.BankProviderFactory;
import app.ptp.payment.PtpReviewViewModel;
import app.connectivity.InjectorFactory;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.Collections;
import java.util.Map;

/**
 * Fills a ReviewPtpPaymentFragment. It also sets the preferences (cttUserSettings), as the last step.
 */
@Instrumented
public final class ReviewPtpPaymentMembersInjector implements AndroidInjector {
  public final TriangleAppComponent component;

  public final BankProviderFactory viewModel;

  public ReviewPtpPaymentMembersInjector(TriangleAppComponent component) {
    this.component = component;
    // The API provider chain starts from imageLoaderProvider; both wrapper providers are created
    // here per injector and are not shared with other injectors.
    this.viewModel = new BankProviderFactory(component.interceptorProvider, component.configProvider, component.paymentProvider, new PaymentPromisesApiProvider(new ApiServiceHolderProvider(component.imageLoaderProvider)));
  }

  @Override
  public final void inject(Object instance) {
    ReviewPtpPaymentFragment fragment = (ReviewPtpPaymentFragment) instance;
    fragment.androidInjector = component.createInjectorMap();
    Map map = Collections.singletonMap(PtpReviewViewModel.class, viewModel);
    fragment.viewModelFactory = new InjectorFactory(map);
    fragment.analyticsEventBus = component.configProvider.get();
    fragment.childFragmentInjector = component.createInjectorMap();
    // clockProvider is read per inject, the same source BankSignInFragmentMembersInjector uses for
    // its preferences field.
    fragment.cttUserSettings = component.clockProvider.get();
  }
}
