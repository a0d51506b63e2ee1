/*
 * Creates a new VerificationViewModel on every get(), taking the current value from each of its
 * two providers at that moment. The view model therefore receives whatever repository instance the
 * repository provider yields, whether shared or new.
 */
package app.di.verification;

import app.bank.repository.BankAccountRepository;
import net.dralafen.NetworkLiveData;
import dagger.internal.Factory;
import javax.inject.Provider;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class VerificationViewModel_Factory implements Factory {

    public final Provider<NetworkLiveData> handleProvider;
    public final Provider<BankAccountRepository> repositoryProvider;

    public VerificationViewModel_Factory(
            Provider<NetworkLiveData> handleProvider,
            Provider<BankAccountRepository> repositoryProvider) {

        this.handleProvider = handleProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public VerificationViewModel get() {
        return new VerificationViewModel(handleProvider.get(), repositoryProvider.get());
    }
}
