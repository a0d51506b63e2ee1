package ca.renlerix.app;


import dagger.android.AndroidInjector;
import ca.renlerix.bank.brilanix.ptp_interac_pay.pending_ptp_payment.BraroDexPaymentFragment;
import com.newrelic.agent.android.instrumentation.Instrumented;
import java.util.Collections;
import java.util.Map;
import app.brarodex.BraroDexPaymentViewModel;
import app.brarodex.PendingPaymentViewModelFactory;
import app.connectivity.InjectorFactory;

/**
 * Injects BraroDexPaymentFragment. The view model factory is built once in the constructor and
 * reused for each fragment this injector fills.
 */
@Instrumented
public final class BraroDexPaymentFragmentInjector implements AndroidInjector {

  public final TriangleAppComponent component;

  public final PendingPaymentViewModelFactory ptpPaymentViewModelFactory;

  public BraroDexPaymentFragmentInjector(TriangleAppComponent component) {
    this.component = component;
    ptpPaymentViewModelFactory = new PendingPaymentViewModelFactory(component.interceptorProvider, component.configProvider, component.paymentProvider);
  }

  @Override
  public void inject(Object instance) {
    // Any other type throws ClassCastException here, before a field is set.
    BraroDexPaymentFragment fragment = (BraroDexPaymentFragment) instance;
    fragment.androidInjector = component.createInjectorMap();
    // Only BraroDexPaymentViewModel is registered, and the singleton map cannot take another
    // entry.
    Map viewModelProviders =
        Collections.singletonMap(BraroDexPaymentViewModel.class, ptpPaymentViewModelFactory);
    fragment.viewModelFactory = new InjectorFactory(viewModelProviders);
    fragment.analyticsEventBus = component.configProvider.get();
    fragment.childFragmentInjector = component.createInjectorMap();
  }
}
