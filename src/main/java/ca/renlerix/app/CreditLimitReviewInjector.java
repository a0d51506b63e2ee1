/*
 * Injects a CreditLimitReviewFragment. It builds one DependencyFactory at construction and shares
 * it across inject calls, exposing it through a one-entry map keyed by CreditLimitReviewViewModel.
 * Each call also sets the two injector fields, the analytics event bus and the navigator, which is
 * taken from clockProvider at injection time.
 */
package ca.renlerix.app;


import dagger.android.AndroidInjector;
import ca.renlerix.bank.employment_info.cli.review_credit_limit.CreditLimitReviewFragment;
import app.creditlimit.review.CreditLimitReviewViewModel;
import app.creditlimit.review.DependencyFactory;
import app.connectivity.InjectorFactory;
import app.injection.ProviderFactory;
import app.inject.PaymentScreenProvider;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.Collections;
import java.util.Map;

@Instrumented
public final class CreditLimitReviewInjector implements AndroidInjector {
    public final TriangleAppComponent appComponent;
    public final DependencyFactory presenter;

    public CreditLimitReviewInjector(TriangleAppComponent appComponent) {
        this.appComponent = appComponent;
        // imageLoaderProvider is wrapped by PaymentScreenProvider and then ProviderFactory before
        // use, and the interceptor and config providers follow in positional order.
        this.presenter = new DependencyFactory(new ProviderFactory(new PaymentScreenProvider(appComponent.imageLoaderProvider)), appComponent.interceptorProvider, appComponent.configProvider);
    }

    /**
     * obj must be a CreditLimitReviewFragment, or the first cast throws ClassCastException.
     */
    @Override
    public final void inject(Object obj) {
        ((CreditLimitReviewFragment) obj).androidInjector = this.appComponent.createInjectorMap();
        Map singletonMap = Collections.singletonMap(CreditLimitReviewViewModel.class, this.presenter);
        TriangleAppComponent triangleAppComponent = this.appComponent;
        ((CreditLimitReviewFragment) obj).viewModelFactory = new InjectorFactory(singletonMap);
        ((CreditLimitReviewFragment) obj).analyticsEventBus = triangleAppComponent.configProvider.get();
        ((CreditLimitReviewFragment) obj).childFragmentInjector = triangleAppComponent.createInjectorMap();
        // Field injections
        ((CreditLimitReviewFragment) obj).navigator = triangleAppComponent.clockProvider.get();
    }
}
