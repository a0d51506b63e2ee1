/*
 * Provider that builds a new CreditLimitReviewViewModel on every get call. It pulls a
 * NetworkLiveData, an EmploymentInfoClient and an AnalyticsEventBus from the three providers it is
 * given.
 */
package app.creditlimit.review;

import app.injection.EmploymentInfoClient;
import app.injection.ProviderFactory;

import analytics2.AnalyticsEventBus;

import net.dralafen.NetworkLiveData;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class DependencyFactory implements javax.inject.Provider {
    public final javax.inject.Provider<NetworkLiveData> firstProvider;
    public final ProviderFactory secondProvider;
    public final javax.inject.Provider<AnalyticsEventBus> thirdProvider;

    /**
     * The constructor takes its arguments in a different order from the view model: the
     * ProviderFactory comes first here but supplies the view model's second argument.
     */
    public DependencyFactory(ProviderFactory secondProvider, javax.inject.Provider firstProvider, javax.inject.Provider thirdProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    @Override
    public final Object get() {
        // The result of secondProvider.get is cast to EmploymentInfoClient, so a factory that
        // supplies any other type fails here with a ClassCastException.
        return new CreditLimitReviewViewModel(this.firstProvider.get(), (EmploymentInfoClient) this.secondProvider.get(), this.thirdProvider.get());
    }
}
