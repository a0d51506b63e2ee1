/*
 * Injects a TransactionDetailsFragment. The constructor builds one DetailsPresenterFactory from
 * the interceptor and config providers, and inject shares it across fragments through a fresh
 * InjectorFactory over a one-entry map keyed by CurrencyFormatter. It then sets both injector
 * fields and the analytics event bus.
 */
package ca.renlerix.app;


import dagger.android.AndroidInjector;
import ca.renlerix.retail.bank.card.transactions.trasaction_details.TransactionDetailsFragment;
import app.connectivity.InjectorFactory;
import transaction.details.CurrencyFormatter;
import transaction.details.DetailsPresenterFactory;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.Collections;
import java.util.Map;

@Instrumented
public final class TransactionDetailsInjector implements AndroidInjector {
    public final TriangleAppComponent appComponent;
    public final DetailsPresenterFactory presenter;

    public TransactionDetailsInjector(TriangleAppComponent appComponent) {
        this.appComponent = appComponent;
        this.presenter = new DetailsPresenterFactory(appComponent.interceptorProvider, appComponent.configProvider);
    }

    /**
     * obj must be a TransactionDetailsFragment; any other type throws ClassCastException before a
     * field is set.
     */
    @Override
    public final void inject(Object obj) {
        ((TransactionDetailsFragment) obj).androidInjector = this.appComponent.createInjectorMap();
        // The key is CurrencyFormatter.class, so this factory answers only for that class.
        Map singletonMap = Collections.singletonMap(CurrencyFormatter.class, this.presenter);
        TriangleAppComponent triangleAppComponent = this.appComponent;
        ((TransactionDetailsFragment) obj).viewModelFactory = new InjectorFactory(singletonMap);
        ((TransactionDetailsFragment) obj).analyticsEventBus = triangleAppComponent.configProvider.get();
        ((TransactionDetailsFragment) obj).childFragmentInjector = triangleAppComponent.createInjectorMap();
    }
}
