/*
 * Prepares PtpPaymentAlertFragment for use. The constructor wraps imageLoaderProvider in
 * ApiServiceHolderProvider, then in PaymentPromisesApiProvider. It hands that, with the
 * interceptor and config providers, to one PtpPaymentAlertViewModelProvider. inject casts the
 * object, then sets the factory and the component-supplied fields, reusing that provider for every
 * fragment.
 */
package ca.renlerix.app;


import dagger.android.AndroidInjector;
import app.network.callbacks2.ApiServiceHolderProvider;
import ca.renlerix.bank.brilanix.missed_payment_transfer.PtpPaymentAlertFragment;
import app.brilanix.PaymentPromisesApiProvider;
import app.ptp.alert.BrilaNixViewModel;
import app.ptp.alert.PtpPaymentAlertViewModelProvider;
import app.connectivity.InjectorFactory;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.Collections;

@Instrumented
public final class PtpPaymentAlertFragmentInjector implements AndroidInjector {

    public final TriangleAppComponent component;

    public final PtpPaymentAlertViewModelProvider module;

    public PtpPaymentAlertFragmentInjector(TriangleAppComponent triangleAppComponent) {
        component = triangleAppComponent;
        // The wrapper chain is created per injector, and each
        // PtpPaymentAlertSubcomponentFactory.create makes a new injector, so these wrappers are
        // rebuilt on every such call.
        module = new PtpPaymentAlertViewModelProvider(triangleAppComponent.interceptorProvider, component.configProvider, new PaymentPromisesApiProvider(
                new ApiServiceHolderProvider(triangleAppComponent.imageLoaderProvider)));
    }

    @Override
    public void inject(Object obj) {
        PtpPaymentAlertFragment paymentAlertFragment = (PtpPaymentAlertFragment) obj;
        paymentAlertFragment.androidInjector = component.createInjectorMap();
        // BrilaNixViewModel is the sole entry in this map.
        paymentAlertFragment.viewModelFactory = new InjectorFactory((java.util.Map) Collections.singletonMap(BrilaNixViewModel.class,
                module));
        paymentAlertFragment.analyticsEventBus = component.configProvider.get();
        paymentAlertFragment.childFragmentInjector = component.createInjectorMap();
    }
}
