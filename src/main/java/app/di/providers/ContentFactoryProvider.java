/*
 * Supplies a NotifyMeAlertService for injection. Each get call pulls the current value from the
 * wrapped DependencyProvider, casts it to BankClientHolder and wraps it in a new service instance.
 */
package app.di.providers;

import app.network.callbacks.BankClientHolder;
import app.network.callbacks.DependencyProvider;

import com.newrelic.agent.android.instrumentation.Instrumented;

import javax.inject.Provider;

@Instrumented
public final class ContentFactoryProvider implements Provider {
    public final DependencyProvider delegate;

    public ContentFactoryProvider(DependencyProvider dependencyProvider) {
        this.delegate = dependencyProvider;
    }

    @Override
    public final Object get() {
        return new NotifyMeAlertService((BankClientHolder) this.delegate.get());
    }
}
