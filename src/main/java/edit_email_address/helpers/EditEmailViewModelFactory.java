/*
 * Builds a new EditEmailViewModel on each get call from five injected providers and a
 * ProviderFactory. Values are fetched in the constructor's argument order: network LiveData,
 * analytics bus, the ProviderFactory result cast to EmploymentInfoClient, bank account repository,
 * e-statement service and app preferences. Match each field to its argument by its generic type
 * rather than its name; for example, profileProvider yields the EStatementService.
 */
package edit_email_address.helpers;

import app.bank.repository.BankAccountRepository;
import app.estatement2.EStatementService;
import app.injection.EmploymentInfoClient;
import app.injection.ProviderFactory;
import app.prefs.AppPreferences;
import analytics2.AnalyticsEventBus;
import net.dralafen.NetworkLiveData;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class EditEmailViewModelFactory implements dagger.internal.Factory {
    public final javax.inject.Provider<NetworkLiveData> networkLiveDataProvider;
    public final javax.inject.Provider<AnalyticsEventBus> clientProvider;
    public final ProviderFactory networkMonitor;
    public final javax.inject.Provider<BankAccountRepository> sessionProvider;
    public final javax.inject.Provider<EStatementService> profileProvider;
    public final javax.inject.Provider<AppPreferences> storageProvider;

    public EditEmailViewModelFactory(javax.inject.Provider<NetworkLiveData> networkLiveDataProvider, javax.inject.Provider<AnalyticsEventBus> clientProvider, ProviderFactory networkMonitor, javax.inject.Provider<BankAccountRepository> sessionProvider, javax.inject.Provider<EStatementService> profileProvider, javax.inject.Provider<AppPreferences> storageProvider) {
        this.networkLiveDataProvider = networkLiveDataProvider;
        this.clientProvider = clientProvider;
        this.networkMonitor = networkMonitor;
        this.sessionProvider = sessionProvider;
        this.profileProvider = profileProvider;
        this.storageProvider = storageProvider;
    }

    @Override
    public final Object get() {
        // The cast throws ClassCastException if networkMonitor.get returns anything other than an
        // EmploymentInfoClient.
        return new EditEmailViewModel(this.networkLiveDataProvider.get(), this.clientProvider.get(), (EmploymentInfoClient) this.networkMonitor.get(), this.sessionProvider.get(), this.profileProvider.get(), this.storageProvider.get());
    }
}
