/*
 * Builds the dependencies for RenteDorFragment. The constructor takes imageLoaderProvider as a
 * Provider<ApiClient2> and layers it into client, offers-service, payment-screen and context
 * wrappers. These join the interceptor, config, survey and user-preferences providers in one
 * RenteDorViewModelFactory. inject casts the object, registers that factory under
 * RenteDorViewModel in a new InjectorFactory, and fills the other fields from component providers
 * at call time.
 */
package ca.renlerix.app;


import dagger.android.AndroidInjector;
import app.auth.callbacks.ApiClient2;
import app.network.response.AppConfigProvider;
import ca.renlerix.retail.bank.card.transactions.manage_card.RenteDorFragment;
import app.bank.transactions.BankCardOffersServiceFactory;
import app.bank.navigation.RenteDorViewModel;
import app.bank.navigation.RenteDorViewModelFactory;
import app.inject.PaymentScreenProvider;
import app.injection.ProviderFactory;
import javax.inject.Provider;
import auth.stepup.ContextProvider;
import app.connectivity.InjectorFactory;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.Collections;

/**
 * Injects a RenteDorFragment; it also sets preferenceStore, which the other injectors here do
 * not.
 */
@Instrumented
public final class RenteDorFragmentInjector2 implements AndroidInjector {

    public final TriangleAppComponent component;

    /**
     * Shared by every fragment this injector fills; it is not recreated in inject.
     */
    public final RenteDorViewModelFactory module;

    public RenteDorFragmentInjector2(TriangleAppComponent triangleAppComponent) {
        component = triangleAppComponent;
        // One imageLoaderProvider instance feeds all four wrappers below, so they share its
        // source.
        Provider<ApiClient2> apiClientProvider = component.imageLoaderProvider;
        // Built once per injector; each RenteDorSubcomponentFactory.create call yields a new
        // injector and so a new module.
        module = new RenteDorViewModelFactory(component.interceptorProvider, component.configProvider, new app.hold.TemporaryHoldClientProvider(
                new app.network.callback.ClientHolderProvider(apiClientProvider)), new BankCardOffersServiceFactory(
                new AppConfigProvider(apiClientProvider)), new ProviderFactory(new PaymentScreenProvider(apiClientProvider)), new ContextProvider(
                apiClientProvider), component.surveyProvider, component.userPreferencesProvider);
    }

    @Override
    public void inject(Object obj) {
        RenteDorFragment renteDorFragment = (RenteDorFragment) obj;
        renteDorFragment.androidInjector = component.createInjectorMap();
        // module is cast to Provider<?> for the map value, and the map is keyed by
        // RenteDorViewModel alone.
        renteDorFragment.viewModelFactory = new InjectorFactory(Collections.singletonMap(RenteDorViewModel.class,
                (Provider<?>) module));
        renteDorFragment.analyticsEventBus = component.configProvider.get();
        renteDorFragment.childFragmentInjector = component.createInjectorMap();
        // preferenceStore takes clockProvider.get(), fetched on every inject.
        renteDorFragment.preferenceStore = component.clockProvider.get();
    }
}
