/*
 * Dagger factory that builds a new ReportCardLostViewModel on each get(). It pulls the network
 * state, analytics bus and bank account repository from their providers, and an
 * EmploymentInfoClient from the injection module.
 */
package app.flow;

import analytics2.AnalyticsEventBus;

import app.bank.repository.BankAccountRepository;
import app.injection.EmploymentInfoClient;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.Factory;
import javax.inject.Provider;

import net.dralafen.NetworkLiveData;

@Instrumented
public final class ProviderFactory implements Factory {
    public final Provider<NetworkLiveData> firstProvider;
    public final app.injection.ProviderFactory module;
    public final Provider<AnalyticsEventBus> secondProvider;
    public final Provider<BankAccountRepository> thirdProvider;

    /**
     * The constructor takes the module first, while get() passes values to the view model in a
     * different order, so edits to either side must keep the two in step.
     */
    public ProviderFactory(app.injection.ProviderFactory module, Provider<NetworkLiveData> firstProvider, Provider<AnalyticsEventBus> secondProvider, Provider<BankAccountRepository> thirdProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.module = module;
    }

    @Override
    public final Object get() {
        NetworkLiveData networkLiveData = this.firstProvider.get();
        AnalyticsEventBus analyticsEventBus = this.secondProvider.get();
        BankAccountRepository bankAccountRepository = this.thirdProvider.get();
        // The view model takes client, analytics, network and repository in that order; the
        // module's result is cast to EmploymentInfoClient.
        return new ReportCardLostViewModel((EmploymentInfoClient) this.module.get(), analyticsEventBus, networkLiveData, bankAccountRepository);
    }
}
