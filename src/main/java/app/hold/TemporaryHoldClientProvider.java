package app.hold;

import account.AccountService;
import account.AccountServiceProvider;

import jk.b_2;

import com.newrelic.agent.android.instrumentation.Instrumented;

/**
 * Each get() builds a new TemporaryHoldClient around whatever AccountService the provider returns
 * at that moment.
 */
@Instrumented
public final class TemporaryHoldClientProvider implements b_2 {
    public final AccountServiceProvider provider;

    public TemporaryHoldClientProvider(AccountServiceProvider accountServiceProvider) {
        this.provider = accountServiceProvider;
    }

    @Override // jk.b_2
    public final Object get() {
        return new TemporaryHoldClient((AccountService) this.provider.get());
    }
}
