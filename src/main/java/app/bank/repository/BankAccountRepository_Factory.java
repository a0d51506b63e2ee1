/*
 * Builds a BankAccountRepository on each get() from seven providers. Six of them supply the
 * constructor arguments, and the seventh supplies the event forwarder, which is assigned to the
 * sessionManager field only after construction. Every call creates a new repository; the factory
 * itself keeps no instance.
 */
package app.bank.repository;

import app.response.ItemSanitizer;
import app.response.ItemSanitizerProvider;
import ca.renlerix.retail.account.repository.AccountRepositoryImpl;
import dagger.internal.Factory;
import javax.inject.Provider;
import app.analytics.events.EdgeEventForwarder;
import app.profiling.ThreatMetrixProfiler;
import app.profiling.ThreatMetrixProfilerFactory;
import app.bootstrap.AppSettings;
import signin.SignInApi;
import signin.SignInApiProvider;
import analytics2.AnalyticsEventBus;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class BankAccountRepository_Factory implements Factory {
    /**
     * The first three fields are concrete provider types whose get() results are cast to the
     * constructor's parameter types. The other four are javax.inject Providers.
     */
    public final ThreatMetrixProfilerFactory sdkProvider;
    public final ItemSanitizerProvider clientProvider;
    public final SignInApiProvider sessionProvider;
    public final Provider<AccountRepositoryImpl> accountRepositoryProvider;
    public final Provider<AnalyticsEventBus> trackerProvider;
    public final Provider<AppSettings> preferencesProvider;
    public final Provider<EdgeEventForwarder> sessionManagerProvider;

    public BankAccountRepository_Factory(ThreatMetrixProfilerFactory sdkProvider, ItemSanitizerProvider clientProvider, SignInApiProvider sessionProvider, Provider accountRepositoryProvider, Provider trackerProvider, Provider preferencesProvider, Provider sessionManagerProvider) {
        this.sdkProvider = sdkProvider;
        this.clientProvider = clientProvider;
        this.sessionProvider = sessionProvider;
        this.accountRepositoryProvider = accountRepositoryProvider;
        this.trackerProvider = trackerProvider;
        this.preferencesProvider = preferencesProvider;
        this.sessionManagerProvider = sessionManagerProvider;
    }

    @Override
    public BankAccountRepository get() {
        BankAccountRepository instance = new BankAccountRepository((ThreatMetrixProfiler) this.sdkProvider.get(), (ItemSanitizer) this.clientProvider.get(), (SignInApi) this.sessionProvider.get(), this.accountRepositoryProvider.get(), this.trackerProvider.get(), this.preferencesProvider.get());
        // This assignment happens after construction. A repository is not ready for sign-in until
        // it runs, because AccountSignInCallback calls into sessionManager.
        instance.sessionManager = this.sessionManagerProvider.get();
        return instance;
    }
}
