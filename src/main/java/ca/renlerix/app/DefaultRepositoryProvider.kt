package ca.renlerix.app


import dagger.internal.Factory
import javax.inject.Provider
import app.prefs.AppPreferences

class DefaultRepositoryProvider(
    private val cttUserSettingsProvider: Provider<AppPreferences>,
) : Factory<DefaultRepository> {
    /**
     * AppPreferences is resolved first, so its provider runs before the repository is built.
     */
    override fun get(): DefaultRepository {
        cttUserSettingsProvider.get()
        return DefaultRepository()
    }
}
