package app.di.account;

import app.bank.repository.BankAccountRepository;

import com.newrelic.agent.android.instrumentation.Instrumented;

import component.MobileComponentManager;

import inject.InstanceProvider;
import javax.inject.Provider;

@Instrumented
public final class AccountSettingsViewModelFactory implements Provider {
    public final InstanceProvider<MobileComponentManager> componentManagerProvider;
    public final InstanceProvider<BankAccountRepository> bankAccountRepositoryProvider;

    public AccountSettingsViewModelFactory(final InstanceProvider<MobileComponentManager> componentManagerProvider, final InstanceProvider<BankAccountRepository> bankAccountRepositoryProvider) {
        this.componentManagerProvider = componentManagerProvider;
        this.bankAccountRepositoryProvider = bankAccountRepositoryProvider;
    }

    @Override
    public final Object get() {
        // Both dependencies are pulled from their providers on each call, the component first, so
        // every instance gets whatever the providers hand out at that moment.
        MobileComponentManager component = componentManagerProvider.get();
        return new ProfileEnrollmentRepository(component, bankAccountRepositoryProvider.get());
    }
}
