/*
 * Dagger factory that wraps the remote-config client in a new FirebaseConfigHolder on every get()
 * call, fetching the client from its provider each time rather than storing it.
 */
package app.store;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import ca.renlerix.app.RemoteConfigProvider;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.Factory;
import javax.inject.Provider;

@Instrumented
public final class ProviderFactory implements Factory {

    public final Provider<FirebaseRemoteConfig> provider;

    public ProviderFactory(final RemoteConfigProvider provider) {
        this.provider = provider;
    }

    @Override
    public final Object get() {
        FirebaseRemoteConfig client = provider.get();
        return new FirebaseConfigHolder(client);
    }
}
