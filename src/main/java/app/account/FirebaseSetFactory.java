package app.account;

import analytics2.AnalyticsEventBus;
import analytics2.AnalyticsInitializer;

import android.content.Context;

import com.google.android.gms.common.internal.Preconditions;
import com.newrelic.agent.android.instrumentation.Instrumented;

import firebase.AppComponents;

import inject.ContextProvider;
import javax.inject.Provider;
import inject.ProviderUtils;

import installations.InstallationsApi;
import installations.InstallationsClient;

import java.util.Collections;
import java.util.Set;

@Instrumented
public final class FirebaseSetFactory implements Provider {
  public final Provider<AnalyticsEventBus> configProvider;

  public final Provider<Context> contextProvider;

  /**
   * Providers are stored unresolved, and get resolves them again on each call.
   */
  public FirebaseSetFactory(ContextProvider contextProvider,
      Provider configProvider) {
    this.configProvider = configProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public final Object get() {
    AnalyticsEventBus eventBus = configProvider.get();
    Context context = contextProvider.get();
    // Reading the static field makes sure the installations class is initialized.
    Object lock = InstallationsClient.LOCK;
    // The installations client is looked up from the shared components instance, not injected.
    AppComponents components = AppComponents.getInstance();
    // The condition is the constant true, so this check never throws.
    Preconditions.checkArgument(true, "Null is not a valid value of FirebaseApp.");
    // The cast expects the registered InstallationsApi to be an InstallationsClient, and otherwise
    // throws ClassCastException.
    InstallationsClient installations = (InstallationsClient) components.get(InstallationsApi.class);
    // Each call creates a new AnalyticsInitializer inside an immutable one-element set.
    Set set = Collections.singleton(new AnalyticsInitializer(context, installations, eventBus));
    ProviderUtils.checkNotNull(set);
    return set;
  }
}
