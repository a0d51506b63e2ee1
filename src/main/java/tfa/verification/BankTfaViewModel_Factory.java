/*
 * Dagger factory that builds a new BankTfaVerificationViewModel from its providers each time get
 * is called. Four dependencies come from javax.inject Providers, and the EncryptedFileStore comes
 * from CryptoManagerProvider. The constructor takes the providers in a different order from the
 * view model, so get puts them back in place.
 */
package tfa.verification;

import app.auth.session.TmxSessionManager;
import app.biometric.CryptoManagerProvider;
import app.biometric.EncryptedFileStore;
import app.prefs.AppPreferences;

import analytics2.AnalyticsEventBus;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.Factory;
import javax.inject.Provider;

import net.dralafen.NetworkLiveData;

@Instrumented
public final class BankTfaViewModel_Factory implements Factory {
    public final Provider<NetworkLiveData> appContextProvider;
    public final Provider<AppPreferences> credentialsStoreProvider;
    public final Provider<AnalyticsEventBus> analyticsProvider;
    public final Provider<TmxSessionManager> repositoryProvider;
    public final CryptoManagerProvider userStoreProvider;

    public BankTfaViewModel_Factory(Provider<NetworkLiveData> appContextProvider, Provider<TmxSessionManager> repositoryProvider, Provider<AnalyticsEventBus> analyticsProvider, CryptoManagerProvider userStoreProvider, Provider<AppPreferences> credentialsStoreProvider) {
        this.appContextProvider = appContextProvider;
        this.repositoryProvider = repositoryProvider;
        this.analyticsProvider = analyticsProvider;
        this.userStoreProvider = userStoreProvider;
        this.credentialsStoreProvider = credentialsStoreProvider;
    }

    @Override
    public BankTfaVerificationViewModel get() {
        // Order of arguments: appContextProvider gives the NetworkLiveData, then the repository,
        // analytics and userStoreProvider's EncryptedFileStore, and credentialsStoreProvider's
        // AppPreferences comes last.
        return new BankTfaVerificationViewModel(this.appContextProvider.get(), this.repositoryProvider.get(), this.analyticsProvider.get(), this.userStoreProvider.get(), this.credentialsStoreProvider.get());
    }
}
