package account.findus.adapter;

import com.newrelic.agent.android.instrumentation.Instrumented;

import jk.b_2;
import jk.e_2;
import net.dralafen.NetworkLiveData;

@Instrumented
public final class StoreLocationsViewModelFactory implements b_2 {
    public final e_2<NetworkLiveData> provider;

    public StoreLocationsViewModelFactory(e_2<NetworkLiveData> provider2) {
        this.provider = provider2;
    }

    /**
     * Each call asks the provider again and returns a new StoreLocationsViewModel. Nothing is
     * cached here.
     */
    @Override
    public final Object get() {
        NetworkLiveData networkLiveData = this.provider.get();
        return new StoreLocationsViewModel(networkLiveData);
    }
}
