package app.shortcuts.provider

import android.content.Context
import ca.renlerix.retail.shortcuts.data.ShortcutsStore
import jk.b_2
import jk.c_2
import jk.e_2

class ShortcutsProviderFactory(
    contextProvider: c_2,
) : b_2<ShortcutsStore> {
    private val contextProvider: e_2<Context> = contextProvider
    /**
     * Each call creates a new ShortcutsProvider with a Context fetched at call time.
     */
    override fun get(): ShortcutsStore {
        return ShortcutsProvider(
            contextProvider.get()
        )
    }
}
