/*
 * Fills SuccessPaymentFragment's fields from the component. A PendingPaymentViewModelFactory is
 * built once per injector. Each inject registers it under PendingPaymentViewModel in a new
 * InjectorFactory, assigns two new dispatching injectors and passes on the shared bus.
 */
package ca.renlerix.app;

import dagger.android.AndroidInjector;
import ca.renlerix.retail.bank.selnomex.digital_payment.interac_transfer.pending_payment.SuccessPaymentFragment;
import java.util.Collections;
import java.util.Map;
import app.payment.PendingPaymentViewModel;
import app.payment.PendingPaymentViewModelFactory;
import app.connectivity.InjectorFactory;

/**
 * Injects SuccessPaymentFragment, which shares the pending payment's view model.
 */
public final class SuccessPaymentFragmentInjector implements AndroidInjector {
    public final TriangleAppComponent component;
    public final PendingPaymentViewModelFactory pendingPaymentViewModelFactory;

    public SuccessPaymentFragmentInjector(TriangleAppComponent component) {
        this.component = component;
        // Receives the provider objects, not their values, so connectivity, the bus and the
        // payment service are fetched only when a view model is made; all three are scoped in the
        // component.
        pendingPaymentViewModelFactory = new PendingPaymentViewModelFactory(component.interceptorProvider, component.configProvider, component.paymentProvider);
    }

    @Override
    public void inject(Object instance) {
        SuccessPaymentFragment fragment = (SuccessPaymentFragment) instance;
        fragment.androidInjector = component.createInjectorMap();
        Map viewModelProviders = Collections.singletonMap(PendingPaymentViewModel.class, pendingPaymentViewModelFactory);
        fragment.viewModelFactory = new InjectorFactory(viewModelProviders);
        fragment.analyticsEventBus = component.configProvider.get();
        fragment.childFragmentInjector = component.createInjectorMap();
    }
}
