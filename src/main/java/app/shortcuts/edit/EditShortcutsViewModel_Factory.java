package app.shortcuts.edit;

import analytics2.AnalyticsEventBus;

import app.shortcuts.provider.ShortcutsProvider;
import app.shortcuts.provider.ShortcutsProviderFactory;

import com.newrelic.agent.android.instrumentation.Instrumented;

import net.dralafen.NetworkLiveData;

@Instrumented
@SuppressWarnings("unchecked")
public final class EditShortcutsViewModel_Factory implements jk.b_2 {
  public final jk.e_2<NetworkLiveData> repositoryProvider;

  public final ShortcutsProviderFactory stateProvider;

  public final jk.e_2<AnalyticsEventBus> userProvider;

  public EditShortcutsViewModel_Factory(jk.e_2<NetworkLiveData> repositoryProvider,
      ShortcutsProviderFactory stateProvider, jk.e_2<AnalyticsEventBus> userProvider) {
    this.repositoryProvider = repositoryProvider;
    this.stateProvider = stateProvider;
    this.userProvider = userProvider;
  }

  @Override
  public final Object get() {
    return new EditShortcutsViewModel(repositoryProvider.get(), (ShortcutsProvider) stateProvider.get(),
        userProvider.get());
  }
}
