package app.shortcuts.edit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import functions.TwoArgFunction;

public final class ShortcutsScreenComposable implements kotlin.jvm.functions.Function2 {
    public final Modifier modifier;
    public final EditShortcutsViewModel state;

    public ShortcutsScreenComposable(Modifier $modifier, EditShortcutsViewModel $state, int $changed) {
        this.modifier = $modifier;
        this.state = $state;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer $composer = (Composer) p1;
        ((Integer) p2).intValue();
        // The modifier and view model come from construction. p2 is ignored, and RecomposeScopeImplKt.updateChangedFlags(1) is
        // always passed as the last argument.
        ShortcutsComposeKtKt.ShortcutsScreen(this.modifier, this.state, $composer, RecomposeScopeImplKt.updateChangedFlags(1), 0);
        return kotlin.Unit.INSTANCE;
    }
}
