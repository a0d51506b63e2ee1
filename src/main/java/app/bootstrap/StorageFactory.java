package app.bootstrap;

import featureflags.FeatureFlagClient;

import android.content.Context;

import ca.renlerix.app.RemoteConfigProvider;

import com.newrelic.agent.android.instrumentation.Instrumented;

import di.ContextProvider;
import di.Provider;
import di.TypedProvider;

/**
 * Builds a new AppSettings on every get(); nothing is cached here.
 */
@Instrumented
public final class StorageFactory implements Provider {
    public final TypedProvider<Context> contextProvider;
    public final RemoteConfigProvider remoteConfigProvider;

    public StorageFactory(ContextProvider contextProvider, RemoteConfigProvider remoteConfigProvider) {
        this.contextProvider = contextProvider;
        this.remoteConfigProvider = remoteConfigProvider;
    }

    @Override // di.Provider
    public Object get() {
        // The remote-config value is cast to FeatureFlagClient, so a provider that yields any
        // other type throws ClassCastException here.
        return new AppSettings(this.contextProvider.get(), (FeatureFlagClient) this.remoteConfigProvider.get());
    }
}
