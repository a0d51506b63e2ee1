/*
 * Holds a callbacks map and a view model and, when invoked with a composer, composes
 * ShortcutsScaffold with them. Unlike ShortcutsContentComposable, it never checks whether it may
 * skip.
 */
package app.shortcuts.edit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import functions.TwoArgFunction;

import java.util.Map;

public final class ShortcutsContentWrapper implements kotlin.jvm.functions.Function2 {
    public final Map callbacks;
    public final EditShortcutsViewModel state;

    /**
     * Both references are stored as given, so the map passed in is shared with the caller rather
     * than copied.
     */
    public ShortcutsContentWrapper(Map $callbacks, EditShortcutsViewModel $state, int $changed) {
        this.callbacks = $callbacks;
        this.state = $state;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer $composer = (Composer) p1;
        ((Integer) p2).intValue();
        // p2 is ignored. ShortcutsScaffold always receives RecomposeScopeImplKt.updateChangedFlags(1), with the map and view model
        // fixed at construction.
        ShortcutsComposeKtKt.ShortcutsScaffold(this.callbacks, this.state, $composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return kotlin.Unit.INSTANCE;
    }
}
