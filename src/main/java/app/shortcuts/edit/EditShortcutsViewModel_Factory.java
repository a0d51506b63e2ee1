/*
 * Builds EditShortcutsViewModel for dependency injection. Each get call makes a new view model
 * from the current values of the three held providers, passed in repository, state, user order,
 * with the state provider's result cast to ShortcutsProvider.
 */
package app.shortcuts.edit;

import analytics2.AnalyticsEventBus;

import app.shortcuts.provider.ShortcutsProvider;
import app.shortcuts.provider.ShortcutsProviderFactory;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.Factory;
import javax.inject.Provider;

import net.dralafen.NetworkLiveData;

@Instrumented
@SuppressWarnings("unchecked")
public final class EditShortcutsViewModel_Factory implements Factory {
  public final Provider<NetworkLiveData> repositoryProvider;

  public final ShortcutsProviderFactory stateProvider;

  public final Provider<AnalyticsEventBus> userProvider;

  public EditShortcutsViewModel_Factory(Provider<NetworkLiveData> repositoryProvider,
      ShortcutsProviderFactory stateProvider, Provider<AnalyticsEventBus> userProvider) {
    this.repositoryProvider = repositoryProvider;
    this.stateProvider = stateProvider;
    this.userProvider = userProvider;
  }

  @Override
  public final Object get() {
    // The cast fails with ClassCastException if stateProvider yields something other than a
    // ShortcutsProvider.
    return new EditShortcutsViewModel(repositoryProvider.get(), (ShortcutsProvider) stateProvider.get(),
        userProvider.get());
  }
}
