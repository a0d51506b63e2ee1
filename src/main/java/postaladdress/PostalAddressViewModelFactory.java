/*
 * Supplies a PostalAddressViewModel to Dagger. Each get() pulls the network state, analytics bus,
 * client and app services from their factories and caches nothing between calls.
 */
package postaladdress;

import analytics2.AnalyticsEventBus;

import app.injection.EmploymentInfoClient;
import app.injection.ProviderFactory;
import app.injection.context.AppServices;
import app.injection.context.ContextServiceFactory;
import app.postaladdress.PostalAddressViewModel;

import javax.inject.Provider;

import net.dralafen.NetworkLiveData;

/** Builds a new PostalAddressViewModel on every get(), from one value of each provider. */
public final class PostalAddressViewModelFactory implements dagger.internal.Factory<PostalAddressViewModel> {

    public final Provider<NetworkLiveData> networkProvider;
    public final Provider<AnalyticsEventBus> analyticsProvider;
    /**
     * This field is typed as the general ProviderFactory, and get() casts its value to
     * EmploymentInfoClient. The services factory's value is cast to AppServices in the same way.
     */
    public final ProviderFactory clientProvider;
    public final ContextServiceFactory servicesProvider;

    public PostalAddressViewModelFactory(Provider<NetworkLiveData> networkProvider, Provider<AnalyticsEventBus> analyticsProvider,
                                         ProviderFactory clientProvider, ContextServiceFactory servicesProvider) {
        this.networkProvider = networkProvider;
        this.analyticsProvider = analyticsProvider;
        this.clientProvider = clientProvider;
        this.servicesProvider = servicesProvider;
    }

    @Override
    public PostalAddressViewModel get() {
        // A cast throws ClassCastException if a factory yields an object of another type. The
        // arguments follow the constructor's order.
        return new PostalAddressViewModel(networkProvider.get(), analyticsProvider.get(),
                (EmploymentInfoClient) clientProvider.get(), (AppServices) servicesProvider.get());
    }
}
