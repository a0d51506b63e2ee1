/*
 * Fills the fields of a PaymentCardSelectionFragment from a TriangleAppComponent. The constructor
 * builds one PaymentCardSelectionFactory from the interceptor, config and survey providers. Each
 * inject call reuses it inside a new single-entry map keyed by InteracPaymentViewModel and a new
 * InjectorFactory.
 */
package ca.renlerix.app;


import dagger.android.AndroidInjector;
import app.connectivity.InjectorFactory;
import app.interac.payment.InteracPaymentViewModel;
import app.interac.payment.PaymentCardSelectionFactory;
import ca.renlerix.retail.bank.selnomex.digital_payment.interac_transfer.PaymentCardSelectionFragment;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.Collections;
import java.util.Map;

@Instrumented
public final class PaymentCardSelectionInjector implements AndroidInjector {
    public final TriangleAppComponent component;
    public final PaymentCardSelectionFactory viewModelProvider;

    public PaymentCardSelectionInjector(TriangleAppComponent component) {
        this.component = component;
        this.viewModelProvider = new PaymentCardSelectionFactory(component.interceptorProvider, component.configProvider, component.surveyProvider);
    }

    @Override
    public final void inject(Object instance) {
        // Throws ClassCastException for any instance that is not a PaymentCardSelectionFragment.
        final PaymentCardSelectionFragment target = (PaymentCardSelectionFragment) instance;
        final TriangleAppComponent component = this.component;
        target.androidInjector = component.createInjectorMap();
        Map map = Collections.singletonMap(InteracPaymentViewModel.class, viewModelProvider);
        target.viewModelFactory = new InjectorFactory(map);
        // configProvider is used twice: once inside the factory and here as the source of
        // analyticsEventBus.
        target.analyticsEventBus = component.configProvider.get();
        target.childFragmentInjector = component.createInjectorMap();
    }
}
