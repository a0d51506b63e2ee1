/*
 * Supplies AppPreferences. Each get call builds a new instance from the context held by the
 * wrapped factory, so every call reads the default shared preferences again.
 */
package app.prefs;

import android.content.Context;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.InstanceFactory;
import javax.inject.Provider;

@Instrumented
public final class AppPreferencesProvider implements Provider {
    public final Provider<Context> contextProvider;

    public AppPreferencesProvider(InstanceFactory contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object get() {
        return new AppPreferences(this.contextProvider.get());
    }
}
