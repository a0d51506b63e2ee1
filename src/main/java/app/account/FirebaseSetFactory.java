/*
 * Builds a one-element set holding an AnalyticsInitializer. The initializer is made from the
 * injected Context and event bus plus the default FirebaseInstallations instance. Each get() call
 * resolves both providers again and creates a new initializer.
 */
package app.account;

import analytics2.AnalyticsEventBus;
import analytics2.AnalyticsInitializer;

import android.content.Context;

import com.google.firebase.installations.FirebaseInstallations;
import com.newrelic.agent.android.instrumentation.Instrumented;

import inject.ContextProvider;
import javax.inject.Provider;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Set;

@Instrumented
public final class FirebaseSetFactory implements Provider {
  public final Provider<AnalyticsEventBus> configProvider;

  public final Provider<Context> contextProvider;

  public FirebaseSetFactory(ContextProvider contextProvider,
      Provider configProvider) {
    this.configProvider = configProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public final Object get() {
    AnalyticsEventBus eventBus = configProvider.get();
    Context context = contextProvider.get();
    // The installations client of the default Firebase app, not injected.
    FirebaseInstallations installations = FirebaseInstallations.getInstance();
    Set set = Collections.singleton(new AnalyticsInitializer(context, installations, eventBus));
    // Throws NullPointerException if the set is null; otherwise it is returned as built.
    Preconditions.checkNotNullFromProvides(set);
    return set;
  }
}
