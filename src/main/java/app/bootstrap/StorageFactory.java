package app.bootstrap;


import dagger.internal.Factory;
import javax.inject.Provider;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import android.content.Context;

import ca.renlerix.app.RemoteConfigProvider;

import com.newrelic.agent.android.instrumentation.Instrumented;

/**
 * Builds a new AppSettings on every get(); nothing is cached here.
 */
@Instrumented
public final class StorageFactory implements Provider {
    public final Provider<Context> contextProvider;
    public final RemoteConfigProvider remoteConfigProvider;

    public StorageFactory(Factory contextProvider, RemoteConfigProvider remoteConfigProvider) {
        this.contextProvider = contextProvider;
        this.remoteConfigProvider = remoteConfigProvider;
    }

    @Override // javax.inject.Provider
    public Object get() {
        // The remote-config value is cast to FirebaseRemoteConfig, so a provider that yields any
        // other type throws ClassCastException here.
        return new AppSettings(this.contextProvider.get(), this.remoteConfigProvider.get());
    }
}
