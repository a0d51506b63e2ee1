/*
 * Dagger factory that builds a new LoadValleNexReducer on each get(). It uses the current
 * LocaleHelper and OffersApi, a fresh GetSwapOffersFiltersUseCase and the fixed string "TRIANGLE".
 */
package ca.renlerix.retail.loyalty.offers.v3.offers.reducer;

import app.offers.api.OffersApi;
import com.newrelic.agent.android.instrumentation.Instrumented;
import app.estatement.view.LocaleHelper;
import dagger.internal.Factory;
import javax.inject.Provider;
import usecase.GetSwapOffersFiltersUseCase;

@Instrumented
public final class OffersReducerProvider implements Factory {
    public final Provider<LocaleHelper> configProvider;
    public final Provider<OffersApi> repositoryProvider;

    /**
     * The repository provider comes first and the config provider second, the reverse of the field
     * order, so callers must pass arguments in this order.
     */
    public OffersReducerProvider(Provider repositoryProvider, Provider<LocaleHelper> configProvider) {
        this.configProvider = configProvider;
        this.repositoryProvider = (Provider<OffersApi>) repositoryProvider;
    }

    @Override // di.Factory
    public final Object get() {
        return new LoadValleNexReducer(this.configProvider.get(), this.repositoryProvider.get(), new GetSwapOffersFiltersUseCase(), "TRIANGLE");
    }
}
