/*
 * Dagger factory that builds a new LoadWeeklyOffersReducer on each get(). It pulls a LocaleHelper,
 * an OffersApi and an AnalyticsEventBus from its providers and adds a freshly constructed
 * GetWeeklyOfferFiltersUseCase. SecondaryReducerProvider calls get() and wraps the result.
 */
package ca.renlerix.retail.loyalty.offers.v3.offers.reducer;

import analytics2.AnalyticsEventBus;
import app.offers.api.OffersApi;
import com.newrelic.agent.android.instrumentation.Instrumented;
import app.estatement.view.LocaleHelper;
import dagger.internal.Factory;
import javax.inject.Provider;
import usecase.GetWeeklyOfferFiltersUseCase;

@Instrumented
public final class OffersReducerFactory2 implements Factory {
    public final Provider<LocaleHelper> configProvider;
    public final Provider<OffersApi> repositoryProvider;
    public final Provider<AnalyticsEventBus> analyticsProvider;

    public OffersReducerFactory2(Provider<LocaleHelper> configProvider, Provider repositoryProvider, Provider<AnalyticsEventBus> analyticsProvider) {
        this.configProvider = configProvider;
        // The raw provider is cast without a runtime check, so callers must pass a provider of
        // OffersApi. A wrong type only fails later, when get() reads it.
        this.repositoryProvider = (Provider<OffersApi>) repositoryProvider;
        this.analyticsProvider = analyticsProvider;
    }

    @Override // di.Factory
    public final Object get() {
        return new LoadWeeklyOffersReducer(this.configProvider.get(), this.repositoryProvider.get(), this.analyticsProvider.get(), new GetWeeklyOfferFiltersUseCase());
    }
}
