/*
 * Wires the credit-limit-failure screen. The constructor assembles a RenteDorViewModelFactory from
 * component providers plus several locally built providers. The inject method then sets four
 * fields on the fragment from that factory and the component.
 */
package ca.renlerix.app;


import dagger.android.AndroidInjector;
import app.network.response.AppConfigProvider;
import app.bank.transactions.BankCardOffersServiceFactory;
import ca.renlerix.retail.bank.card.transactions.manage_card.CreditLimitFailureFragment;
import app.injection.ProviderFactory;
import app.bank.navigation.RenteDorViewModel;
import app.bank.navigation.RenteDorViewModelFactory;
import app.inject.PaymentScreenProvider;
import auth.stepup.ContextProvider;
import app.connectivity.InjectorFactory;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.Collections;
import java.util.Map;

/**
 * Fills CreditLimitFailureFragment's fields; the RenteDorViewModel factory is built once per
 * injector and reused on each a() call.
 */
@Instrumented
public final class CreditLimitFailureFragmentInjector implements AndroidInjector {
    public final TriangleAppComponent component;

    public final RenteDorViewModelFactory membersInjector;

    public CreditLimitFailureFragmentInjector(TriangleAppComponent component) {
        this.component = component;
        // Three of the local providers, and the ClientHolderProvider chain below, each start from
        // the same imageLoaderProvider; each is created new here rather than taken from the
        // component.
        AppConfigProvider appConfigProvider = new AppConfigProvider(component.imageLoaderProvider);
        // The offers service factory wraps appConfigProvider, so appConfigProvider has to exist
        // first.
        BankCardOffersServiceFactory bankCardOffersServiceFactory = new BankCardOffersServiceFactory(appConfigProvider);
        PaymentScreenProvider paymentScreenProvider = new PaymentScreenProvider(component.imageLoaderProvider);
        // ProviderFactory wraps the paymentScreenProvider built on the line above.
        ProviderFactory providerFactory = new ProviderFactory(paymentScreenProvider);
        ContextProvider contextProvider = new ContextProvider(component.imageLoaderProvider);
        // Arguments are positional and must follow the RenteDorViewModelFactory constructor's
        // order; the hold client provider is built inline from a ClientHolderProvider.
        membersInjector = new RenteDorViewModelFactory(component.interceptorProvider, component.configProvider,
                new app.hold.TemporaryHoldClientProvider(new app.network.callback.ClientHolderProvider(component.imageLoaderProvider)), bankCardOffersServiceFactory, providerFactory, contextProvider, component.surveyProvider, component.userPreferencesProvider);
    }

    @Override
    public final void inject(Object instance) {
        CreditLimitFailureFragment typedInstance = (CreditLimitFailureFragment) instance;
        typedInstance.androidInjector = component.createInjectorMap();
        // The immutable single-entry map serves RenteDorViewModel only.
        Map map = Collections.singletonMap(RenteDorViewModel.class, membersInjector);
        typedInstance.viewModelFactory = new InjectorFactory(map);
        // analyticsEventBus takes whatever configProvider.get() returns at inject time.
        typedInstance.analyticsEventBus = component.configProvider.get();
        typedInstance.childFragmentInjector = component.createInjectorMap();
    }
}
