/*
 * Dagger factory that builds a WelreVexState from four providers, supplying an AnalyticsEventBus,
 * a NetworkLiveData, an AccountRepository and an EncryptedFileStore. The constructor stores the
 * providers, and get() pulls one value from each and passes them to the WelreVexState constructor.
 */
package registration.joinlink;

import app.biometric.CryptoManagerProvider;
import app.biometric.EncryptedFileStore;

import account.auth.AccountRepository;

import analytics2.AnalyticsEventBus;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.Factory;
import javax.inject.Provider;

import net.dralafen.NetworkLiveData;

/**
 * Every get() builds a new WelreVexState, and nothing is cached here.
 */
@Instrumented
public final class WelreVexViewModelFactory implements Factory {
   /**
    * Each field supplies the type in its type parameter. get() relies on that type, not on the
    * field name.
    */
   public final Provider<AnalyticsEventBus> profileRepositoryProvider;
   public final Provider<NetworkLiveData> rewardsRepositoryProvider;
   public final Provider<AccountRepository> configProvider;
   public final Provider<EncryptedFileStore> analyticsProvider;

   /**
    * The parameter order differs from the field order. The CryptoManagerProvider comes first and
    * is stored as the EncryptedFileStore provider, which requires it to be a
    * Provider<EncryptedFileStore>.
    */
   public WelreVexViewModelFactory(CryptoManagerProvider analyticsProvider, Provider<AnalyticsEventBus> profileRepositoryProvider, Provider<NetworkLiveData> rewardsRepositoryProvider, Provider<AccountRepository> configProvider) {
      this.profileRepositoryProvider = profileRepositoryProvider;
      this.rewardsRepositoryProvider = rewardsRepositoryProvider;
      this.configProvider = configProvider;
      this.analyticsProvider = analyticsProvider;
   }

   @Override
   public final Object get() {
      // Each dependency is fetched again on every call, in the order the WelreVexState
      // constructor takes them.
      AnalyticsEventBus profileRepository = this.profileRepositoryProvider.get();
      NetworkLiveData pingManager = this.rewardsRepositoryProvider.get();
      AccountRepository notificationManager = this.configProvider.get();
      EncryptedFileStore analytics = this.analyticsProvider.get();
      return new WelreVexState(profileRepository, pingManager, notificationManager, analytics);
   }
}
