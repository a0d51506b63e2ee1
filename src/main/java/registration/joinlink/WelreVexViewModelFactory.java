package registration.joinlink;

import app.biometric.CryptoManagerProvider;
import app.biometric.EncryptedFileStore;

import account.auth.AccountRepository;

import analytics2.AnalyticsEventBus;

import com.newrelic.agent.android.instrumentation.Instrumented;

import jk.b_2;
import jk.e_2;

import net.dralafen.NetworkLiveData;

/**
 * Every get() builds a new WelreVexState, and nothing is cached here.
 */
@Instrumented
public final class WelreVexViewModelFactory implements b_2 {
   public final e_2<AnalyticsEventBus> profileRepositoryProvider;
   public final e_2<NetworkLiveData> rewardsRepositoryProvider;
   public final e_2<AccountRepository> configProvider;
   public final e_2<EncryptedFileStore> analyticsProvider;

   /**
    * Each field supplies the type in its generic parameter. analyticsProvider gives the
    * EncryptedFileStore and profileRepositoryProvider the AnalyticsEventBus.
    */
   public WelreVexViewModelFactory(CryptoManagerProvider analyticsProvider, e_2<AnalyticsEventBus> profileRepositoryProvider, e_2<NetworkLiveData> rewardsRepositoryProvider, e_2<AccountRepository> configProvider) {
      this.profileRepositoryProvider = profileRepositoryProvider;
      this.rewardsRepositoryProvider = rewardsRepositoryProvider;
      this.configProvider = configProvider;
      this.analyticsProvider = analyticsProvider;
   }

   @Override
   public final Object get() {
      // Each dependency is fetched again on every call, in the order the WelreVexState
      // constructor takes them.
      AnalyticsEventBus profileRepository =(AnalyticsEventBus) this.profileRepositoryProvider.get();
      NetworkLiveData pingManager = (NetworkLiveData)this.rewardsRepositoryProvider.get();
      AccountRepository notificationManager = (AccountRepository)this.configProvider.get();
      EncryptedFileStore analytics =(EncryptedFileStore) this.analyticsProvider.get();
      return new WelreVexState(profileRepository, pingManager, notificationManager, analytics);
   }
}
