/*
 * Composes the shortcuts toolbar from the held callbacks map, and skips the call only when the low
 * two bits of the flags are 2 and the composer allows skipping.
 */
package app.shortcuts.edit;

import androidx.compose.runtime.Composer;


import kotlin.jvm.functions.Function2;

import java.util.Map;


public final class ToolbarComposable implements Function2 {
    public final Map callbacks;

    public ToolbarComposable(Map $callbacks) {
        this.callbacks = $callbacks;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer $composer = (Composer) p1;
        int $force = ((Integer) p2).intValue();

        if (($force & 3) != 2 || !$composer.getSkipping()) {
            ShortcutsToolbarKt.ShortcutsToolbar(this.callbacks, $composer, 0);
        } else {
            $composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
