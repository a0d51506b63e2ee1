package ca.renlerix.app;


import dagger.android.AndroidInjector;
import ca.renlerix.retail.bank.selnomex.digital_payment.MakePaymentWebFragment;
import app.makepayment.MakePaymentPresenterProvider;
import app.makepayment.MakePaymentViewModel;
import app.connectivity.InjectorFactory;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.Collections;

/**
 * Injects a MakePaymentWebFragment using one MakePaymentPresenterProvider created at construction.
 */
@Instrumented
public final class MakePaymentWebFragmentInjector implements AndroidInjector {

    public final TriangleAppComponent component;

    public final MakePaymentPresenterProvider module;

    public MakePaymentWebFragmentInjector(TriangleAppComponent triangleAppComponent) {
        component = triangleAppComponent;
        // configProvider is passed here and is also read again at inject time for
        // analyticsEventBus.
        module = new MakePaymentPresenterProvider(triangleAppComponent.interceptorProvider, component.configProvider, component.paymentProvider);
    }

    @Override
    public void inject(Object obj) {
        // Fails with ClassCastException, leaving every field unset, if obj has another type.
        MakePaymentWebFragment makePaymentWebFragment = (MakePaymentWebFragment) obj;
        makePaymentWebFragment.androidInjector = component.createInjectorMap();
        makePaymentWebFragment.viewModelFactory = new InjectorFactory(Collections.singletonMap(MakePaymentViewModel.class,
                module));
        makePaymentWebFragment.analyticsEventBus = component.configProvider.get();
        makePaymentWebFragment.childFragmentInjector = component.createInjectorMap();
    }
}
