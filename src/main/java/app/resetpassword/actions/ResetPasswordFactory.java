/*
 * Dagger factory that builds the reset password view model from a network state source and an
 * account repository.
 */
package app.resetpassword.actions;

import account.auth.AccountRepository;
import com.newrelic.agent.android.instrumentation.Instrumented;
import net.dralafen.NetworkLiveData;

@Instrumented
public final class ResetPasswordFactory implements dagger.internal.Factory {
    public final javax.inject.Provider<NetworkLiveData> firstProvider;
    public final javax.inject.Provider<AccountRepository> secondProvider;
    public ResetPasswordFactory(javax.inject.Provider<NetworkLiveData> networkLiveDataProvider, javax.inject.Provider<AccountRepository> accountRepositoryProvider) {
        firstProvider = networkLiveDataProvider;
        secondProvider = accountRepositoryProvider;
    }

    @Override
    public final Object get() {
        // Each call creates a new view model from the providers' current values; the argument
        // order must match the view model constructor.
        return new ResetPasswordViewModel(this.firstProvider.get(), this.secondProvider.get());
    }
}
