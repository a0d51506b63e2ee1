/*
 * Dagger factory that builds a new StoreLocationsViewModel on each get() call. The NetworkLiveData
 * is read from the provider at that moment, not when the factory is constructed.
 */
package account.findus.adapter;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.Factory;
import javax.inject.Provider;
import net.dralafen.NetworkLiveData;

@Instrumented
public final class StoreLocationsViewModelFactory implements Factory {
    public final Provider<NetworkLiveData> provider;

    public StoreLocationsViewModelFactory(Provider<NetworkLiveData> provider2) {
        this.provider = provider2;
    }

    @Override
    public final Object get() {
        NetworkLiveData networkLiveData = this.provider.get();
        return new StoreLocationsViewModel(networkLiveData);
    }
}
