/*
 * Dagger factory that builds a new presenter on every get call, taking one value from each of its
 * two providers and passing the account repository first and the network live data second.
 */
package app.talratro;

import ca.renlerix.retail.account.repository.AccountRepositoryImpl;

import com.newrelic.agent.android.instrumentation.Instrumented;

import net.dralafen.NetworkLiveData;

@Instrumented
public final class PresenterFactory implements dagger.internal.Factory {
    public final javax.inject.Provider<AccountRepositoryImpl> accountRepositoryProvider;
    public final javax.inject.Provider<NetworkLiveData> sessionProvider;

    public PresenterFactory(javax.inject.Provider<AccountRepositoryImpl> provider2, javax.inject.Provider<NetworkLiveData> provider22) {
        this.accountRepositoryProvider = provider2;
        this.sessionProvider = provider22;
    }

    @Override // dagger.internal.Factory
    public final Object get() {
        // Providers are read at each call rather than at construction, so each presenter gets what
        // they supply at that moment.
        return new talratro.TalraTroPresenter(this.accountRepositoryProvider.get(), this.sessionProvider.get());
    }
}
