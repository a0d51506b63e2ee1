/*
 * Dagger factory that builds a new ShortcutsProvider on each get(). It reads the Context from the
 * injected provider at call time, not at construction.
 */
package app.shortcuts.provider

import android.content.Context
import ca.renlerix.retail.shortcuts.data.ShortcutsStore
import dagger.internal.Factory
import javax.inject.Provider

class ShortcutsProviderFactory(
    contextProvider: dagger.internal.Provider<out Context>,
) : Factory<ShortcutsStore> {
    private val contextProvider: Provider<out Context> = contextProvider
    override fun get(): ShortcutsStore {
        return ShortcutsProvider(
            contextProvider.get()
        )
    }
}
