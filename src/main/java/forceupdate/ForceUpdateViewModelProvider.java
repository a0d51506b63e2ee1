/*
 * A javax.inject Provider that builds a ForceUpdateViewModel on demand. Each get() asks the three
 * held providers for their current instances and passes them to the constructor. Every call
 * therefore returns a new view model, and nothing is cached here.
 */
package forceupdate;

import app.prefs.AppPreferences;
import app.storage.ApplicationSettings;

import javax.inject.Provider;

import net.dralafen.NetworkLiveData;

/**
 * Builds a new ForceUpdateViewModel from the injected providers on each call.
 */
public final class ForceUpdateViewModelProvider implements Provider<ForceUpdateViewModel> {
    public final Provider<NetworkLiveData> connectivityProvider;
    public final Provider<ApplicationSettings> settingsProvider;
    public final Provider<AppPreferences> preferencesProvider;

    public ForceUpdateViewModelProvider(Provider<NetworkLiveData> connectivityProvider, Provider<ApplicationSettings> settingsProvider, Provider<AppPreferences> preferencesProvider) {
        this.connectivityProvider = connectivityProvider;
        this.settingsProvider = settingsProvider;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public ForceUpdateViewModel get() {
        // The arguments follow the constructor's order: connectivity, settings, then preferences,
        // which become the view model's remoteConfig.
        return new ForceUpdateViewModel(connectivityProvider.get(), settingsProvider.get(), preferencesProvider.get());
    }
}
