/*
 * Dagger factory that builds a ThreatMetrixManager from the injected Application and a
 * ThreatMetrixConfig read from a StringPairProvider.
 */
package app.di;

import android.app.Application;

import ca.renlerix.app.StringPairProvider;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ClientFactory implements dagger.internal.Factory {

    public final javax.inject.Provider<Application> applicationProvider;
    public final StringPairProvider settingsProvider;

    /**
     * A dagger.internal.Factory is itself a javax.inject.Provider, so it can be stored in the
     * Provider<Application> field.
     */
    public ClientFactory(dagger.internal.Factory applicationProvider,
                         StringPairProvider settingsProvider) {
        this.applicationProvider = applicationProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public final Object get() {
        // Every call creates a new ThreatMetrixManager over the settings' ThreatMetrixConfig.
        Application application = applicationProvider.get();
        // The StringPairProvider's get() result is used directly as the ThreatMetrixConfig.
        ThreatMetrixConfig config = settingsProvider.get();
        return new ThreatMetrixManager(application, config);
    }
}
