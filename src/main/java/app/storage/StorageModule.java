package app.storage;

import featureflags.FeatureFlagClient;

import android.content.Context;

import ca.renlerix.app.RemoteConfigProvider;

import com.newrelic.agent.android.instrumentation.Instrumented;

import di.ContextProvider;
import di.Provider;
import di.TypedProvider;

/**
 * Creates a new AppStorage on each get(). The remote-config provider is held as a typed provider,
 * so no cast is needed here.
 */
@Instrumented
public final class StorageModule implements Provider {
    public final TypedProvider<Context> contextProvider;
    public final TypedProvider<FeatureFlagClient> remoteConfigProvider;

    public StorageModule(ContextProvider contextProvider, RemoteConfigProvider remoteConfigProvider) {
        this.contextProvider = contextProvider;
        this.remoteConfigProvider = remoteConfigProvider;
    }

    @Override // di.Provider
    public Object get() {
        return new AppStorage(this.contextProvider.get(), this.remoteConfigProvider.get());
    }
}
