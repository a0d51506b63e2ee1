package app.talratro;

import ca.renlerix.retail.account.repository.AccountRepositoryImpl;

import com.newrelic.agent.android.instrumentation.Instrumented;

import net.dralafen.NetworkLiveData;

/**
 * Builds a new DialogButtonListener on every get() and never caches one.
 */
@Instrumented
public final class PresenterFactory implements jk.b_2 {
    public final jk.e_2<AccountRepositoryImpl> accountRepositoryProvider;
    public final jk.e_2<NetworkLiveData> sessionProvider;

    public PresenterFactory(jk.e_2<AccountRepositoryImpl> provider2, jk.e_2<NetworkLiveData> provider22) {
        this.accountRepositoryProvider = provider2;
        this.sessionProvider = provider22;
    }

    @Override // jk.b_2
    public final Object get() {
        // Both providers are asked again on each call, the account repository first and then the
        // session.
        return new DialogButtonListener(this.accountRepositoryProvider.get(), this.sessionProvider.get());
    }
}
