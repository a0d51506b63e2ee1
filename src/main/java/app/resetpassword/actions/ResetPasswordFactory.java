package app.resetpassword.actions;

import account.auth.AccountRepository;
import com.newrelic.agent.android.instrumentation.Instrumented;
import net.dralafen.NetworkLiveData;

@Instrumented
public final class ResetPasswordFactory implements jk.b_2 {
    public final jk.e_2<NetworkLiveData> firstProvider;
    public final jk.e_2<AccountRepository> secondProvider;
    public ResetPasswordFactory(jk.e_2<NetworkLiveData> networkLiveDataProvider, jk.e_2<AccountRepository> accountRepositoryProvider) {
        firstProvider = networkLiveDataProvider;
        secondProvider = accountRepositoryProvider;
    }

    /**
     * Each call builds a new ResetPasswordViewModel. The network value goes first and the account
     * repository second, matching its constructor.
     */
    @Override
    public final Object get() {
        return new ResetPasswordViewModel(this.firstProvider.get(), this.secondProvider.get());
    }
}
