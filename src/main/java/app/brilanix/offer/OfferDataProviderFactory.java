/*
 * Supplies a newly constructed GartaZaViewModel from each get call, assembling it from five
 * injected providers. The constructor only stores the providers; nothing is fetched until get
 * runs, so each view model receives whatever those providers return at that moment.
 */
package app.brilanix.offer;

import com.newrelic.agent.android.instrumentation.Instrumented;

import analytics2.AnalyticsEventBus;
import net.dralafen.NetworkLiveData;
import javax.inject.Provider;
import app.brilanix.PaymentPromisesApi;
import app.gartaza.GartaZaViewModel;
import app.brilanix.PaymentPromisesApiProvider;
import app.bank.repository.BankAccountRepository;
import app.network.response.AppConfigHolder;
import app.network.response.AppConfigProvider;

/**
 * Builds a new GartaZaViewModel on every get(). Nothing is cached, so each call pulls
 * fresh values from all five providers.
 */
@Instrumented
public final class OfferDataProviderFactory implements Provider<Object> {
    /**
     * Its get result is cast to AppConfigHolder and passed as the view model's fourth argument.
     */
    public final AppConfigProvider preferencesProvider;
    /**
     * Supplies the PaymentPromisesApi argument, passed third; its get result is cast to that type.
     */
    public final PaymentPromisesApiProvider tokenStore;
    /**
     * Supplies the AnalyticsEventBus, passed as the view model's second argument.
     */
    public final Provider<AnalyticsEventBus> configProvider;
    /**
     * Supplies the NetworkLiveData, passed as the view model's first argument.
     */
    public final Provider<NetworkLiveData> offerRepoProvider;
    /**
     * Supplies the BankAccountRepository, passed as the view model's last argument.
     */
    public final Provider<BankAccountRepository> analyticsProvider;

    /**
     * Three parameters are raw Provider types, so a provider yielding the wrong type is not caught
     * here and only fails with ClassCastException inside get.
     */
    public OfferDataProviderFactory(Provider offerRepoProvider, Provider configProvider, PaymentPromisesApiProvider paymentPromisesApiProvider, AppConfigProvider appConfigProvider, Provider analyticsProvider) {
        this.offerRepoProvider = offerRepoProvider;
        this.configProvider = configProvider;
        this.tokenStore = paymentPromisesApiProvider;
        this.preferencesProvider = appConfigProvider;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public final Object get() {
        // Java evaluates left to right, so providers are read in order: network data, analytics
        // bus, then the remaining three in argument order.
        NetworkLiveData networkLiveData = this.offerRepoProvider.get();
        AnalyticsEventBus analyticsEventBus = this.configProvider.get();
        return new GartaZaViewModel(networkLiveData, analyticsEventBus, (PaymentPromisesApi) this.tokenStore.get(), (AppConfigHolder) this.preferencesProvider.get(), this.analyticsProvider.get());
    }
}
