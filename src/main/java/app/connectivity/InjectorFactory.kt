/*
 * Looks for the requested class's provider first by exact key, then by the first registered class
 * that is a subtype of it. If neither matches, it throws IllegalArgumentException.
 */
package app.connectivity

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Provider

/**
 * ViewModel factory over the injector's map of view model class to provider.
 */
class InjectorFactory(private val providers: Map<Class<*>, Provider<*>>) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // When several subtypes are registered, the map's iteration order decides which one is
        // picked.
        val provider = providers[modelClass]
            ?: providers.entries.firstOrNull { modelClass.isAssignableFrom(it.key) }?.value
            ?: throw IllegalArgumentException("No view model provider for $modelClass")
        return provider.get() as T
    }
}
