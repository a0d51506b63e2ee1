/*
 * Dagger factory whose get resolves the context and BriveRexApi providers and builds a new
 * AppServices from them on every call. The context provider is received as a dagger Factory and
 * stored as a javax Provider<Context>.
 */
package app.injection.context;


import dagger.internal.Factory;
import javax.inject.Provider;
import android.content.Context;

import briverex.BriveRexApi;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ContextServiceFactory implements dagger.internal.Factory {

    public final Provider<Context> contextProvider;

    public final Provider<BriveRexApi> configProvider;

    public ContextServiceFactory(Factory contextProvider, Provider<BriveRexApi> configProvider) {
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
    }

    @Override
    public Object get() {
        return new AppServices(
            this.contextProvider.get(),
            this.configProvider.get()
        );
    }
}
