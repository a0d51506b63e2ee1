/*
 * Injects a ReviewPaymentFragment. The constructor builds one ReviewPaymentProvider from the
 * component's connectivity, config and payment providers. Each inject() call fills the fragment's
 * injector, view-model factory, analytics and child-injector fields from the component, reusing
 * that one provider.
 */
package ca.renlerix.app;


import dagger.android.AndroidInjector;
import ca.renlerix.retail.bank.selnomex.digital_payment.interac_transfer.review_payment.ReviewPaymentFragment;
import dispatch.ReviewPaymentProvider;
import dispatch.ReviewPaymentViewModel;
import app.connectivity.InjectorFactory;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.Collections;
import java.util.Map;

@Instrumented
public final class ReviewPaymentFragmentInjector implements AndroidInjector {

    // fields
    public final TriangleAppComponent component;

    public final ReviewPaymentProvider reviewPaymentInjector;

    public ReviewPaymentFragmentInjector(TriangleAppComponent component) {
        this.component = component;

        // Built once per injector, so every fragment injected by this instance shares it.
        reviewPaymentInjector = new ReviewPaymentProvider(component.connectivityProvider, component.configProvider, component.paymentProvider);
    }

    @Override
    public final void inject(Object object) {
        ReviewPaymentFragment fragment = (ReviewPaymentFragment) object;
        fragment.androidInjector = component.createInjectorMap();
        // The single-entry map binds ReviewPaymentViewModel.class to the provider; the raw Map
        // cast skips generic checks.
        fragment.viewModelFactory = new InjectorFactory((Map) Collections.singletonMap(ReviewPaymentViewModel.class, reviewPaymentInjector));
        fragment.analyticsEventBus = component.configProvider.get();
        // A separate createInjectorMap() call from the one used for androidInjector.
        fragment.childFragmentInjector = component.createInjectorMap();
    }

}
