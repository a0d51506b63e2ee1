/*
 * Composes ShortcutsList from the shortcuts list, history list and edit callback fixed at
 * construction, and runs it on every invoke with no skip check.
 */
package app.shortcuts.edit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function1;
import functions.TwoArgFunction;

import java.util.List;

public final class ShortcutsListComposable implements kotlin.jvm.functions.Function2 {
    public final List shortcuts;
    public final List history;
    public final Function1 onEdit;

    /**
     * The lists are stored by reference, so changes the caller later makes to them are seen the
     * next time invoke runs.
     */
    public ShortcutsListComposable(List $shortcuts, List $history, Function1 $onEdit, int $changed) {
        this.shortcuts = $shortcuts;
        this.history = $history;
        this.onEdit = $onEdit;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer $composer = (Composer) p1;
        ((Integer) p2).intValue();
        // Passes RecomposeScopeImplKt.updateChangedFlags(1) regardless of p2, so the int given to invoke never reaches
        // ShortcutsList.
        ShortcutsComposeKtKt.ShortcutsList(this.shortcuts, this.history, this.onEdit, $composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return kotlin.Unit.INSTANCE;
    }
}
