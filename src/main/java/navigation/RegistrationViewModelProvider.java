/*
 * A Dagger factory that assembles a RegistrationViewModel from four injected providers and creates
 * a new view model on every get call.
 */
package navigation;

import account.auth.AccountRepository;

import analytics2.AnalyticsEventBus;

import app.estatement.view.StatementView;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.Factory;
import javax.inject.Provider;

import net.dralafen.NetworkLiveData;

@Instrumented
public final class RegistrationViewModelProvider implements Factory {
    public final Provider<AccountRepository> configProvider;
    public final Provider<NetworkLiveData> accountService;
    public final Provider<AnalyticsEventBus> profileRepository;
    public final Provider<StatementView> settingsStore;

    /**
     * Parameters arrive as NetworkLiveData, AnalyticsEventBus, StatementView, AccountRepository.
     * That order differs from both the field declarations and the view model's constructor.
     */
    public RegistrationViewModelProvider(Provider<NetworkLiveData> accountService, Provider<AnalyticsEventBus> profileRepository, Provider<StatementView> settingsStore, Provider<AccountRepository> configProvider) {
        this.accountService = accountService;
        this.profileRepository = profileRepository;
        this.settingsStore = settingsStore;
        this.configProvider = configProvider;
    }

    @Override
    public final Object get() {
        // All four dependencies are fetched first, then passed in the order the view model
        // expects: AccountRepository, AnalyticsEventBus, NetworkLiveData, StatementView. Any
        // reordering must keep each value on its matching typed parameter.
        NetworkLiveData networkLiveData = this.accountService.get();
        AnalyticsEventBus analyticsEventBus = this.profileRepository.get();
        StatementView statementView = this.settingsStore.get();
        AccountRepository accountRepository = this.configProvider.get();
        return new RegistrationViewModel(accountRepository, analyticsEventBus, networkLiveData, statementView);
    }
}
