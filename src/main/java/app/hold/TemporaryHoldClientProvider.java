package app.hold;

import account.AccountService;
import account.AccountServiceProvider;

import dagger.internal.Factory;

import com.newrelic.agent.android.instrumentation.Instrumented;

/**
 * Each get() builds a new TemporaryHoldClient around whatever AccountService the provider returns
 * at that moment.
 */
@Instrumented
public final class TemporaryHoldClientProvider implements Factory {
    public final AccountServiceProvider provider;

    public TemporaryHoldClientProvider(AccountServiceProvider accountServiceProvider) {
        this.provider = accountServiceProvider;
    }

    @Override // dagger.internal.Factory
    public final Object get() {
        return new TemporaryHoldClient((AccountService) this.provider.get());
    }
}
