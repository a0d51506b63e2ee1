package galmetix;

import account.auth.AccountRepository;

import analytics2.AnalyticsEventBus;

import app.biometric.CryptoManagerProvider;
import app.biometric.EncryptedFileStore;
import app.estatement.view.LocaleHelper;
import app.estatement.view.StatementView;

import com.newrelic.agent.android.instrumentation.Instrumented;

import jk.b_2;
import jk.e_2;

import net.dralafen.NetworkLiveData;

/**
 * Each get() resolves every dependency again, in field order. The crypto dependency is held
 * directly, not wrapped like the others.
 */
@Instrumented
public final class GalmeTixViewModel_Factory implements b_2 {

    public final e_2<NetworkLiveData> networkLiveData;
    public final e_2<AccountRepository> accountRepository;
    public final e_2<AnalyticsEventBus> analyticsEventBus;
    public final e_2<StatementView> statementView;
    public final e_2<LocaleHelper> localeHelper;
    public final CryptoManagerProvider cryptoManagerProvider;



    public GalmeTixViewModel_Factory(e_2<NetworkLiveData> provider2, e_2<AccountRepository> accountRepositoryProvider2, e_2<AnalyticsEventBus> analyticsEventBusProvider2 , e_2<StatementView> statementProvider2, CryptoManagerProvider cryptoManager, e_2<LocaleHelper> localeHelperProvider2) {
        this.networkLiveData = provider2;
        this.accountRepository = accountRepositoryProvider2;
        this.analyticsEventBus = analyticsEventBusProvider2;
        this.statementView = statementProvider2;
        this.cryptoManagerProvider = cryptoManager;
        this.localeHelper = localeHelperProvider2;
    }

    @Override
    public GalmeTixViewModel get() {
        NetworkLiveData liveData = networkLiveData.get();
        AccountRepository repository = accountRepository.get();
        AnalyticsEventBus eventBus = analyticsEventBus.get();
        StatementView statement = statementView.get();
        // The cast throws ClassCastException if the provider returns anything other than an
        // EncryptedFileStore.
        EncryptedFileStore fileStore = (EncryptedFileStore) cryptoManagerProvider.get();
        LocaleHelper locale = localeHelper.get();
        // The constructor's argument order differs from this factory's parameter order:
        // repository, event bus, live data, file store, locale, statement.
        return new GalmeTixViewModel(
                repository,
                eventBus,
                liveData,
                fileStore,
                locale,
                statement
        );
    }
}
