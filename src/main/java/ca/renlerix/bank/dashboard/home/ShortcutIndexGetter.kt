package ca.renlerix.bank.dashboard.home

import ca.renlerix.retail.shortcuts.data.ShortcutsBase

class ShortcutIndexGetter(private val shortcuts: ArrayList<ShortcutsBase>) : (Int) -> Any? {

    /**
     * An index out of range still throws here, before null is returned.
     */
    override fun invoke(index: Int): Any? {
        // The item is read, but shortcuts get no content type.
        shortcuts[index]
        return null
    }
}
