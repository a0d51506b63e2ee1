/*
 * Composes ShortcutsList from the current values of two state holders and a ShortcutAddHandler
 * bound to the view model. Reading both values while composing ties this block to them, so a
 * change in either state leads to recomposition. The handler sits in a remembered slot and is
 * rebuilt only when the view model changes.
 */
package app.shortcuts.edit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function1;
import functions.TwoArgFunction;

import java.util.List;

public final class ShortcutsListStateComposable implements kotlin.jvm.functions.Function2 {
    public final EditShortcutsViewModel state;
    public final MutableState shortcutsState;
    public final State historyState;

    /**
     * The history holder arrives as a MutableState but is kept as a read-only State and is only
     * read here.
     */
    public ShortcutsListStateComposable(EditShortcutsViewModel $state, MutableState $shortcutsState, MutableState $historyState) {
        this.state = $state;
        this.shortcutsState = $shortcutsState;
        this.historyState = $historyState;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer $composer = (Composer) p1;
        int $force = ((Integer) p2).intValue();

        if ((($force & 3) != 2 || !$composer.getSkipping())) {
            List value$iv = (List) this.shortcutsState.getValue();
            List value$iv2 = (List) this.historyState.getValue();
            EditShortcutsViewModel state = this.state;

            boolean invalid$iv = $composer.changed(state);
            Object value$iv3 = $composer.rememberedValue();

            // With the same view model as the last pass, the stored handler is reused; a different
            // view model, or an empty slot on the first pass, creates a new handler.
            if (invalid$iv || value$iv3 == Composer.Companion.getEmpty()) {
                value$iv3 = new ShortcutAddHandler(state);
                $composer.updateRememberedValue(value$iv3);
            }
            Function1 it$iv$iv = (Function1) value$iv3;
            ShortcutsComposeKtKt.ShortcutsList(value$iv, value$iv2, it$iv$iv, $composer, 0);
        } else {
            $composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
