/*
 * Dagger factory for GalmeTixViewModel. It holds five providers plus a CryptoManagerProvider. Each
 * get() resolves all six dependencies once, then passes them to the view model constructor in that
 * constructor's own argument order.
 */
package galmetix;

import account.auth.AccountRepository;

import analytics2.AnalyticsEventBus;

import app.biometric.CryptoManagerProvider;
import app.biometric.EncryptedFileStore;
import app.estatement.view.LocaleHelper;
import app.estatement.view.StatementView;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.Factory;
import javax.inject.Provider;

import net.dralafen.NetworkLiveData;

@Instrumented
public final class GalmeTixViewModel_Factory implements Factory {

    public final Provider<NetworkLiveData> networkLiveData;
    public final Provider<AccountRepository> accountRepository;
    public final Provider<AnalyticsEventBus> analyticsEventBus;
    public final Provider<StatementView> statementView;
    public final Provider<LocaleHelper> localeHelper;
    /**
     * This dependency is held as the provider type itself rather than wrapped in a Provider; its
     * get() yields the EncryptedFileStore.
     */
    public final CryptoManagerProvider cryptoManagerProvider;



    /**
     * The parameter order here (network, account, analytics, statement, crypto, locale) differs
     * from the view model constructor's order, so callers must follow this signature.
     */
    public GalmeTixViewModel_Factory(Provider<NetworkLiveData> provider2, Provider<AccountRepository> accountRepositoryProvider2, Provider<AnalyticsEventBus> analyticsEventBusProvider2 , Provider<StatementView> statementProvider2, CryptoManagerProvider cryptoManager, Provider<LocaleHelper> localeHelperProvider2) {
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
        EncryptedFileStore fileStore = cryptoManagerProvider.get();
        LocaleHelper locale = localeHelper.get();
        // Arguments are reordered to match the constructor: repository, event bus, network, file
        // store, locale, statement.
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
