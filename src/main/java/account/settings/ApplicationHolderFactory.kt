package account.settings


import dagger.internal.Factory
import javax.inject.Provider
import android.app.Application
/**
 * A [Factory] that builds an [ApplicationHolder] from the application provided.
 */
class ApplicationHolderFactory(
    applicationProvider: Factory<Application>
) : Factory<ApplicationHolder> {
    /**
     * Kept under the wider Provider type.
     */
    val applicationProvider: Provider<Application> = applicationProvider

    /**
     * Each call wraps whatever the provider returns at that moment in a new ApplicationHolder.
     */
    override fun get(): ApplicationHolder {
        val application = applicationProvider.get()
        return ApplicationHolder(application)
    }
}
