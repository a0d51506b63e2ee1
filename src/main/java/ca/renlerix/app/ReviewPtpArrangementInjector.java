/*
 * Injects a ReviewPtpArrangementFragment. The constructor wraps the component's
 * imageLoaderProvider in an ApiServiceHolderProvider, then in a PaymentPromisesApiProvider. It
 * passes that with the connectivity and config providers into one PtpPayment_Factory. Each
 * inject() call wires that factory and the component's injector and analytics values into the
 * fragment.
 */
package ca.renlerix.app;


import dagger.android.AndroidInjector;
import app.connectivity.InjectorFactory;
import app.network.callbacks2.ApiServiceHolderProvider;
import app.ptp.PaymentArrangementReviewViewModel;
import app.ptp.PtpPayment_Factory;
import app.brilanix.PaymentPromisesApiProvider;
import ca.renlerix.bank.brilanix.payment_arrangement.review.ReviewPtpArrangementFragment;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.Collections;
import java.util.Map;

@Instrumented
public final class ReviewPtpArrangementInjector implements AndroidInjector {

    // fields
    public final TriangleAppComponent component;

    /**
     * Created once in the constructor and reused by every inject() call on this instance.
     */
    public final PtpPayment_Factory ptpInjector;

    public ReviewPtpArrangementInjector(TriangleAppComponent component) {
        this.component = component;
        // Two nested wrappers around imageLoaderProvider; the outer one is the only API source
        // given to the factory.
        PaymentPromisesApiProvider apiProvider = new PaymentPromisesApiProvider(new ApiServiceHolderProvider(this.component.imageLoaderProvider));
        ptpInjector = new PtpPayment_Factory(this.component.connectivityProvider, this.component.configProvider, apiProvider);
    }

    @Override
    public final void inject(Object object) {
        ReviewPtpArrangementFragment fragment = (ReviewPtpArrangementFragment) object;
        fragment.androidInjector = component.createInjectorMap();
        // PaymentArrangementReviewViewModel.class is the single key, so the fragment's factory
        // serves only that view model.
        fragment.viewModelFactory = new InjectorFactory((Map) Collections.singletonMap(PaymentArrangementReviewViewModel.class, ptpInjector));
        fragment.analyticsEventBus = component.configProvider.get();
        // A separate createInjectorMap() call from the one above.
        fragment.childFragmentInjector = component.createInjectorMap();

    }
}
