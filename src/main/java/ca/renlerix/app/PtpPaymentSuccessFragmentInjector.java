/*
 * Fills a PtpPaymentSuccessFragment. The constructor makes one PendingPaymentViewModelFactory from
 * the interceptor, config and payment providers. Every inject call reuses it inside a new
 * InjectorFactory keyed by BraroDexPaymentViewModel, and draws the fragment's two injectors and
 * analyticsEventBus from the component.
 */
package ca.renlerix.app;


import dagger.android.AndroidInjector;
import ca.renlerix.bank.brilanix.ptp_interac_pay.pending_ptp_payment.PtpPaymentSuccessFragment;
import app.brarodex.PendingPaymentViewModelFactory;
import app.brarodex.BraroDexPaymentViewModel;
import app.connectivity.InjectorFactory;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.Collections;
import java.util.Map;

@Instrumented
public final class PtpPaymentSuccessFragmentInjector implements AndroidInjector {
    public final TriangleAppComponent component;

    public final PendingPaymentViewModelFactory membersInjector;

    public PtpPaymentSuccessFragmentInjector(TriangleAppComponent component) {
        this.component = component;
        // Built once per injector instance; every fragment injected by this instance shares it.
        membersInjector = new PendingPaymentViewModelFactory(component.interceptorProvider, component.configProvider, component.paymentProvider);
    }

    @Override
    public final void inject(Object instance) {
        PtpPaymentSuccessFragment typedInstance = (PtpPaymentSuccessFragment) instance;
        // androidInjector and childFragmentInjector each come from their own createInjectorMap
        // call.
        typedInstance.androidInjector = component.createInjectorMap();
        // The immutable single-entry map means only BraroDexPaymentViewModel is served.
        Map map = Collections.singletonMap(BraroDexPaymentViewModel.class, membersInjector);
        typedInstance.viewModelFactory = new InjectorFactory(map);
        typedInstance.analyticsEventBus = component.configProvider.get();
        typedInstance.childFragmentInjector = component.createInjectorMap();
    }
}
