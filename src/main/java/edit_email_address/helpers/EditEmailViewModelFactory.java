package edit_email_address.helpers;

import app.bank.repository.BankAccountRepository;
import app.estatement2.EStatementService;
import app.injection.EmploymentInfoClient;
import app.injection.ProviderFactory;
import app.prefs.AppPreferences;
import analytics2.AnalyticsEventBus;
import net.dralafen.NetworkLiveData;

import com.newrelic.agent.android.instrumentation.Instrumented;

/**
 * Each field is passed to EditEmailViewModel by position, not by name; keep the constructor
 * argument order in get() aligned with the view model's parameter order.
 */
@Instrumented
public final class EditEmailViewModelFactory implements jk.b_2 {
    public final jk.e_2<NetworkLiveData> networkLiveDataProvider;
    public final jk.e_2<AnalyticsEventBus> clientProvider;
    public final ProviderFactory networkMonitor;
    public final jk.e_2<BankAccountRepository> sessionProvider;
    public final jk.e_2<EStatementService> profileProvider;
    public final jk.e_2<AppPreferences> storageProvider;

    public EditEmailViewModelFactory(jk.e_2<NetworkLiveData> networkLiveDataProvider, jk.e_2<AnalyticsEventBus> clientProvider, ProviderFactory networkMonitor, jk.e_2<BankAccountRepository> sessionProvider, jk.e_2<EStatementService> profileProvider, jk.e_2<AppPreferences> storageProvider) {
        this.networkLiveDataProvider = networkLiveDataProvider;
        this.clientProvider = clientProvider;
        this.networkMonitor = networkMonitor;
        this.sessionProvider = sessionProvider;
        this.profileProvider = profileProvider;
        this.storageProvider = storageProvider;
    }

    @Override
    public final Object get() {
        // Builds a new view model on every call. The value from networkMonitor is cast to
        // EmploymentInfoClient, so any other type throws ClassCastException.
        return new EditEmailViewModel(this.networkLiveDataProvider.get(), this.clientProvider.get(), (EmploymentInfoClient) this.networkMonitor.get(), this.sessionProvider.get(), this.profileProvider.get(), this.storageProvider.get());
    }
}
