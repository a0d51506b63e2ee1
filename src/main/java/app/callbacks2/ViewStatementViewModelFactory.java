package app.callbacks2;

import analytics2.AnalyticsEventBus;
import app.estatement2.EStatementService;
import com.newrelic.agent.android.instrumentation.Instrumented;
import jk.b_2;
import jk.e_2;
import net.dralafen.NetworkLiveData;

/**
 * Builds a ViewStatementViewModel. Each get() call makes a new view model from whatever the three
 * held sources return at that moment.
 */
@Instrumented
public final class ViewStatementViewModelFactory implements b_2 {
    public final e_2<NetworkLiveData> repositoryProvider;
    public final e_2<EStatementService> eStatementProvider;
    public final e_2<AnalyticsEventBus> retrieveProvider;

    public ViewStatementViewModelFactory(e_2<NetworkLiveData> repositoryProvider, e_2<EStatementService> eStatementProvider, e_2<AnalyticsEventBus> retrieveProvider) {
        this.repositoryProvider = repositoryProvider;
        this.eStatementProvider = eStatementProvider;
        this.retrieveProvider = retrieveProvider;
    }

    @Override
    public final Object get() {
        // Argument order must match the ViewStatementViewModel constructor: network data, then
        // statement service, then the analytics bus held in retrieveProvider.
        return new ViewStatementViewModel(this.repositoryProvider.get(), this.eStatementProvider.get(), this.retrieveProvider.get());
    }
}
