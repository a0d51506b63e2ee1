/*
 * A click callback that passes the held shortcut to onAdd only while the held list has fewer than
 * 5 entries.
 */
package app.shortcuts.edit;

import ca.renlerix.retail.shortcuts.data.ShortcutsBase;

import functions.OneArgFunction;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class AddShortcutClickAction implements Function0 {
    public final List shortcuts;
    public final OneArgFunction onAdd;
    public final ShortcutsBase shortcut;

    public AddShortcutClickAction(List $shortcuts, OneArgFunction $onAdd, ShortcutsBase $shortcut) {
        this.shortcuts = $shortcuts;
        this.onAdd = $onAdd;
        this.shortcut = $shortcut;
    }

    @Override
    public final Object invoke() {
        // The list size is read at click time: with 4 entries onAdd runs, and with 5 or more the
        // click does nothing.
        if (this.shortcuts.size() < 5) {
            this.onAdd.invoke(this.shortcut);
        }
        return kotlin.Unit.INSTANCE;
    }
}
