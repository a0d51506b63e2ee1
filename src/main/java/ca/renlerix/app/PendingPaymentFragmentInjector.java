/*
 * Fills a PendingPaymentFragment from the app component. The constructor builds one
 * PendingPaymentViewModelFactory from the interceptor, config and payment providers. Each inject
 * call hands that factory to the fragment inside a single-entry InjectorFactory, along with
 * injector maps and the analytics bus.
 */
package ca.renlerix.app;


import dagger.android.AndroidInjector;
import ca.renlerix.retail.bank.selnomex.digital_payment.interac_transfer.pending_payment.PendingPaymentFragment;
import com.newrelic.agent.android.instrumentation.Instrumented;
import java.util.Collections;
import java.util.Map;
import app.payment.PendingPaymentViewModel;
import app.payment.PendingPaymentViewModelFactory;
import app.connectivity.InjectorFactory;

@Instrumented
public final class PendingPaymentFragmentInjector implements AndroidInjector {

  public final TriangleAppComponent component;

  public final PendingPaymentViewModelFactory pendingPaymentViewModelFactory;

  public PendingPaymentFragmentInjector(TriangleAppComponent component) {
    this.component = component;
    pendingPaymentViewModelFactory = new PendingPaymentViewModelFactory(component.interceptorProvider, component.configProvider, component.paymentProvider);
  }

  @Override
  public void inject(Object instance) {
    // A non-PendingPaymentFragment argument throws ClassCastException before any field changes.
    PendingPaymentFragment fragment = (PendingPaymentFragment) instance;
    fragment.androidInjector = component.createInjectorMap();
    Map viewModelProviders =
        Collections.singletonMap(PendingPaymentViewModel.class, pendingPaymentViewModelFactory);
    fragment.viewModelFactory = new InjectorFactory(viewModelProviders);
    // configProvider feeds both the view model factory and this field.
    fragment.analyticsEventBus = component.configProvider.get();
    fragment.childFragmentInjector = component.createInjectorMap();
  }
}
