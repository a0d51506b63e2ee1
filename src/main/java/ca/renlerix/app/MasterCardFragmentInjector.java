/*
 * Fills a MasterCardFragment. The constructor assembles one BankCardViewModelFactory from
 * component providers plus three locally built service chains. The inject method then sets the
 * fragment's injectors, a view-model factory keyed by BankCardViewModel, and analyticsEventBus.
 * Unlike the other injectors here, it also sets preferenceStore.
 */
package ca.renlerix.app;


import dagger.android.AndroidInjector;
import app.network.callbacks2.ApiServiceHolderProvider;
import app.network.response.AppConfigProvider;
import app.card.toggle.BankCardViewModel;
import app.card.toggle.BankCardViewModelFactory;
import app.bank.transactions.BankCardOffersServiceFactory;
import app.bank.transactions.BankTransactionsServiceFactory;
import ca.renlerix.retail.bank.card.transactions.master_card.MasterCardFragment;
import app.brilanix.PaymentPromisesApiProvider;
import transactions.TransactionsClientProvider;
import app.connectivity.InjectorFactory;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.Collections;
import java.util.Map;

@Instrumented
public final class MasterCardFragmentInjector implements AndroidInjector {
    public final TriangleAppComponent component;

    /**
     * Created once in the constructor and reused for every inject call, so all fragments this
     * injector fills share it.
     */
    public final BankCardViewModelFactory membersInjector;

    public MasterCardFragmentInjector(TriangleAppComponent component) {
        this.component = component;
        // Offers chain: imageLoaderProvider feeds AppConfigProvider, which feeds
        // BankCardOffersServiceFactory; each link must exist before the next is built.
        AppConfigProvider appConfigProvider = new AppConfigProvider(component.imageLoaderProvider);
        BankCardOffersServiceFactory bankCardOffersServiceFactory = new BankCardOffersServiceFactory(appConfigProvider);
        // Transactions chain, built the same way: a TransactionsClientProvider over
        // imageLoaderProvider, wrapped by BankTransactionsServiceFactory.
        TransactionsClientProvider transactionsApiProvider = new TransactionsClientProvider(component.imageLoaderProvider);
        BankTransactionsServiceFactory bankTransactionsServiceFactory = new BankTransactionsServiceFactory(transactionsApiProvider);
        // Payment promises chain: an ApiServiceHolderProvider over imageLoaderProvider, wrapped by
        // PaymentPromisesApiProvider.
        ApiServiceHolderProvider apiServiceHolderProvider = new ApiServiceHolderProvider(component.imageLoaderProvider);
        PaymentPromisesApiProvider paymentPromisesApiProvider = new PaymentPromisesApiProvider(apiServiceHolderProvider);
        // Arguments are positional, so their order must match the BankCardViewModelFactory
        // constructor exactly.
        membersInjector = new BankCardViewModelFactory(component.interceptorProvider, component.surveyProvider, component.accountRepositoryProvider, bankCardOffersServiceFactory, bankTransactionsServiceFactory, component.paymentProvider, component.configProvider, component.clockProvider, component.benefitsProvider, component.userPreferencesProvider, paymentPromisesApiProvider);
    }

    @Override
    public final void inject(Object instance) {
        MasterCardFragment typedInstance = (MasterCardFragment) instance;
        typedInstance.androidInjector = component.createInjectorMap();
        Map map = Collections.singletonMap(BankCardViewModel.class, membersInjector);
        typedInstance.viewModelFactory = new InjectorFactory(map);
        typedInstance.analyticsEventBus = component.configProvider.get();
        typedInstance.childFragmentInjector = component.createInjectorMap();
        // preferenceStore is filled from clockProvider, the same provider passed to the view-model
        // factory above.
        typedInstance.preferenceStore = component.clockProvider.get();
    }
}
