package app.shortcuts.edit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.T1_2;
import androidx.compose.runtime.x0_2;

import functions.OneArgFunction;
import functions.TwoArgFunction;

import java.util.List;

public final class ShortcutsListStateComposable implements TwoArgFunction {
    public final EditShortcutsViewModel state;
    public final x0_2 shortcutsState;
    public final T1_2 historyState;

    public ShortcutsListStateComposable(EditShortcutsViewModel $state, x0_2 $shortcutsState, x0_2 $historyState) {
        this.state = $state;
        this.shortcutsState = $shortcutsState;
        this.historyState = $historyState;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer $composer = (Composer) p1;
        int $force = ((Integer) p2).intValue();

        if ($composer.p($force & 1, ($force & 3) != 2)) {
            // Both states are read on every run, so ShortcutsList gets the current lists, not
            // values captured at construction.
            List value$iv = (List) this.shortcutsState.getValue();
            List value$iv2 = (List) this.historyState.getValue();
            EditShortcutsViewModel state = this.state;

            // The stored handler depends only on the view model. The lists go straight to
            // ShortcutsList and never into the handler, so list changes don't require a new
            // handler.
            boolean invalid$iv = $composer.z(state);
            Object value$iv3 = $composer.x();

            if (invalid$iv || value$iv3 == Composer.a_2.a) {
                value$iv3 = new ShortcutAddHandler(state);
                $composer.q(value$iv3);
            }
            OneArgFunction it$iv$iv = (OneArgFunction) value$iv3;
            ShortcutsComposeKt.ShortcutsList(value$iv, value$iv2, it$iv$iv, $composer, 0);
        } else {
            $composer.G();
        }
        return kotlin.Unit.INSTANCE;
    }
}
