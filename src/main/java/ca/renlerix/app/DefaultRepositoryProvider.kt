package ca.renlerix.app


import dagger.internal.Factory
import javax.inject.Provider
import settings.CTTUserSettings

class DefaultRepositoryProvider(
    private val cttUserSettingsProvider: Provider<CTTUserSettings>,
) : Factory<DefaultRepository> {
    /**
     * CTTUserSettings is resolved first, so its provider runs before the repository is built.
     */
    override fun get(): DefaultRepository {
        cttUserSettingsProvider.get()
        return DefaultRepository()
    }
}
