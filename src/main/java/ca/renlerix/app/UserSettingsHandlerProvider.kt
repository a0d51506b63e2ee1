package ca.renlerix.app


import dagger.internal.Factory
import javax.inject.Provider
import settings.CTTUserSettings

class UserSettingsHandlerProvider(
    private val cttUserSettingsProvider: Provider<CTTUserSettings>,
) : Factory<UserSettingsHandler> {
    /**
     * Each call builds a new handler around the provided CTTUserSettings.
     */
    override fun get() = UserSettingsHandler(cttUserSettingsProvider.get())
}
