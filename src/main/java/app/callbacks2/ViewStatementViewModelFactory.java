/*
 * Dagger factory that builds a new ViewStatementViewModel on each get() call. It pulls the network
 * LiveData, the e-statement service and the analytics bus from their providers at that moment, not
 * when the factory is constructed.
 */
package app.callbacks2;

import analytics2.AnalyticsEventBus;
import app.estatement2.EStatementService;
import com.newrelic.agent.android.instrumentation.Instrumented;
import dagger.internal.Factory;
import javax.inject.Provider;
import net.dralafen.NetworkLiveData;

@Instrumented
public final class ViewStatementViewModelFactory implements Factory<Object> {
    /**
     * Whatever the field names say, the first provider supplies the NetworkLiveData and the third
     * supplies the AnalyticsEventBus, matching the constructor order.
     */
    public final Provider<NetworkLiveData> repositoryProvider;
    public final Provider<EStatementService> eStatementProvider;
    public final Provider<AnalyticsEventBus> retrieveProvider;

    public ViewStatementViewModelFactory(Provider<NetworkLiveData> repositoryProvider, Provider<EStatementService> eStatementProvider, Provider<AnalyticsEventBus> retrieveProvider) {
        this.repositoryProvider = repositoryProvider;
        this.eStatementProvider = eStatementProvider;
        this.retrieveProvider = retrieveProvider;
    }

    @Override
    public final Object get() {
        return new ViewStatementViewModel(this.repositoryProvider.get(), this.eStatementProvider.get(), this.retrieveProvider.get());
    }
}
