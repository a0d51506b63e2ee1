/*
 * Builds a ContactInfoViewModel on demand by pulling one instance from each of seven stored
 * providers at the moment get is called, so each view model receives whatever those providers hand
 * out then rather than values captured at construction. Two of the sources are typed more broadly
 * than the view model needs and are narrowed by casts inside get.
 */
package app.contactinfo;

import app.bank.repository.BankAccountRepository;
import app.estatement2.EStatementService;
import app.injection.EmploymentInfoClient;
import app.injection.ProviderFactory;
import app.prefs.AppPreferences;

import analytics2.AnalyticsEventBus;

import auth.stepup.ContextProvider;
import auth.stepup.StepUpInitiator;

import javax.inject.Provider;

import net.dralafen.NetworkLiveData;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ContactInfoViewModelProvider implements Provider<ContactInfoViewModel> {

    public final Provider<NetworkLiveData> repositoryProvider;
    public final ProviderFactory settingsProvider;
    public final ContextProvider accountProvider;
    public final Provider<EStatementService> eStatementProvider;
    public final Provider<AppPreferences> notificationProvider;
    public final Provider<AnalyticsEventBus> profileProvider;
    public final Provider<BankAccountRepository> statusProvider;


    /**
     * Parameters arrive in the same order that get passes the resolved values to the
     * ContactInfoViewModel constructor; the field declaration order above differs and has no
     * effect.
     */
    public ContactInfoViewModelProvider(Provider<NetworkLiveData> repositoryProvider,
                                        Provider<AnalyticsEventBus> profileProvider,
                                        ProviderFactory settingsProvider,
                                        ContextProvider accountProvider,
                                        Provider<BankAccountRepository> statusProvider,
                                        Provider<EStatementService> eStatementProvider,
                                        Provider<AppPreferences> notificationProvider) {
        this.repositoryProvider = repositoryProvider;
        this.profileProvider = profileProvider;
        this.settingsProvider = settingsProvider;
        this.accountProvider = accountProvider;
        this.statusProvider = statusProvider;
        this.eStatementProvider = eStatementProvider;
        this.notificationProvider = notificationProvider;
    }

    @Override
    public ContactInfoViewModel get() {
        // A new view model is built on every call and nothing is cached; settingsProvider and
        // accountProvider are not typed Provider, so their results are cast to
        // EmploymentInfoClient and StepUpInitiator and any other type throws ClassCastException
        // here.
        return new ContactInfoViewModel(repositoryProvider.get(), profileProvider.get(), (EmploymentInfoClient) settingsProvider.get(), (StepUpInitiator) accountProvider.get(), statusProvider.get(), eStatementProvider.get(), notificationProvider.get());
    }
}
