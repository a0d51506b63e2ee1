/*
 * Supplies ManageEmailPreferencesViewModel for injection. Each dependency is held as a provider
 * and resolved only inside get(), so every call builds a fresh view model from what the providers
 * return at that moment. The step-up dependency comes through a ContextProvider rather than a
 * javax.inject Provider.
 */
package app.emailpreferences;

import analytics2.AnalyticsEventBus;

import app.bank.repository.BankAccountRepository;
import app.estatement2.EStatementService;

import auth.stepup.ContextProvider;
import auth.stepup.StepUpInitiator;

import javax.inject.Provider;

import net.dralafen.NetworkLiveData;

/** Builds a new ManageEmailPreferencesViewModel on every get() (ManageEmailPreferencesFragmentInjector's module). */
public final class ManageEmailPreferencesModule implements Provider<ManageEmailPreferencesViewModel> {
    public final Provider<NetworkLiveData> connectivityProvider;
    public final Provider<AnalyticsEventBus> analyticsProvider;
    public final Provider<BankAccountRepository> accountProvider;
    public final Provider<EStatementService> eStatementProvider;
    /**
     * Its get() result is cast to StepUpInitiator when the view model is built, so it must yield
     * one or the cast throws ClassCastException.
     */
    public final ContextProvider stepUpProvider;

    public ManageEmailPreferencesModule(Provider<NetworkLiveData> connectivityProvider,
                                        Provider<AnalyticsEventBus> analyticsProvider,
                                        Provider<BankAccountRepository> accountProvider,
                                        Provider<EStatementService> eStatementProvider,
                                        ContextProvider stepUpProvider) {
        this.connectivityProvider = connectivityProvider;
        this.analyticsProvider = analyticsProvider;
        this.accountProvider = accountProvider;
        this.eStatementProvider = eStatementProvider;
        this.stepUpProvider = stepUpProvider;
    }

    @Override
    public ManageEmailPreferencesViewModel get() {
        // The providers are called in the view model's constructor-argument order, once per get().
        return new ManageEmailPreferencesViewModel(connectivityProvider.get(), analyticsProvider.get(),
                accountProvider.get(), eStatementProvider.get(), (StepUpInitiator) stepUpProvider.get());
    }
}
