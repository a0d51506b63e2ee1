/*
 * Provider that builds a new ApplicationSettings on every get call from the Context and
 * FirebaseRemoteConfig supplied by its two injected providers.
 */
package app.storage;


import dagger.internal.Factory;
import javax.inject.Provider;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import android.content.Context;

import ca.renlerix.app.RemoteConfigProvider;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class StorageModule implements Provider {
    public final Provider<Context> contextProvider;
    public final Provider<FirebaseRemoteConfig> remoteConfigProvider;

    public StorageModule(Factory contextProvider, RemoteConfigProvider remoteConfigProvider) {
        this.contextProvider = contextProvider;
        this.remoteConfigProvider = remoteConfigProvider;
    }

    @Override // javax.inject.Provider
    public Object get() {
        // Both providers are queried on each call, in argument order: context first, then remote
        // config.
        return new ApplicationSettings(this.contextProvider.get(), this.remoteConfigProvider.get());
    }
}
