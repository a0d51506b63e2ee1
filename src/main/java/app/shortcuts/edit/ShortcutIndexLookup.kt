package app.shortcuts.edit

import ca.renlerix.retail.shortcuts.data.ShortcutsBase

class ShortcutIndexLookup(private val items: List<ShortcutsBase>) : ((Int) -> Any?) {
    /**
     * Gives null for every valid index. An invalid index throws instead.
     */
    override fun invoke(index: Int): Any? {
        // the item is only read for its bounds check; no content type is given
        items[index]
        return null
    }
}
