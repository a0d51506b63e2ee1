package ca.renlerix.app


import dagger.internal.Factory
import javax.inject.Provider
import app.prefs.AppPreferences

class UserSettingsHandlerProvider(
    private val cttUserSettingsProvider: Provider<AppPreferences>,
) : Factory<UserSettingsHandler> {
    /**
     * Each call builds a new handler around the provided AppPreferences.
     */
    override fun get() = UserSettingsHandler(cttUserSettingsProvider.get())
}
