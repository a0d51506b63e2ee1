package app.shortcuts.edit;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import functions.TwoArgFunction;

public final class PreviewComposable implements kotlin.jvm.functions.Function2 {

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer $composer = (Composer) p1;
        ((Integer) p2).intValue();
        // Shows only the loading placeholder. p2 is ignored, and RecomposeScopeImplKt.updateChangedFlags(1) is passed instead.
        ShortcutsComposeKtKt.LoadingPlaceholder($composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return kotlin.Unit.INSTANCE;
    }
}
