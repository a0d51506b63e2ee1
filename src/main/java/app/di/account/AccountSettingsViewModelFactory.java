/*
 * Provider whose get builds a new ProfileEnrollmentRepository on every call, from the ApiClient2
 * and BankAccountRepository supplied by the two injected providers.
 */
package app.di.account;

import app.bank.repository.BankAccountRepository;

import com.newrelic.agent.android.instrumentation.Instrumented;

import app.auth.callbacks.ApiClient2;

import javax.inject.Provider;

@Instrumented
public final class AccountSettingsViewModelFactory implements Provider {
    public final Provider<ApiClient2> componentManagerProvider;
    public final Provider<BankAccountRepository> bankAccountRepositoryProvider;

    public AccountSettingsViewModelFactory(final Provider<ApiClient2> componentManagerProvider, final Provider<BankAccountRepository> bankAccountRepositoryProvider) {
        this.componentManagerProvider = componentManagerProvider;
        this.bankAccountRepositoryProvider = bankAccountRepositoryProvider;
    }

    @Override
    public final Object get() {
        // Both providers are asked on each call, so whether the two dependencies are shared
        // depends on how those providers are scoped.
        ApiClient2 component = componentManagerProvider.get();
        return new ProfileEnrollmentRepository(component, bankAccountRepositoryProvider.get());
    }
}
