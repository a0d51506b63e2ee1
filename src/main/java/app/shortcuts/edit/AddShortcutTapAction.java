/*
 * A tap callback that passes the held shortcut to onAdd only while the held list has fewer than 5
 * entries.
 */
package app.shortcuts.edit;

import ca.renlerix.retail.shortcuts.data.ShortcutsBase;

import functions.OneArgFunction;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class AddShortcutTapAction implements Function0 {
    public final List shortcuts;
    public final OneArgFunction onAdd;
    public final ShortcutsBase shortcut;

    public AddShortcutTapAction(List $shortcuts, OneArgFunction $onAdd, ShortcutsBase $shortcut) {
        this.shortcuts = $shortcuts;
        this.onAdd = $onAdd;
        this.shortcut = $shortcut;
    }

    @Override
    public final Object invoke() {
        // The size is checked when the tap happens: 3 entries lets onAdd run, while 5 or more
        // makes the tap a no-op.
        if (this.shortcuts.size() < 5) {
            this.onAdd.invoke(this.shortcut);
        }
        return kotlin.Unit.INSTANCE;
    }
}
