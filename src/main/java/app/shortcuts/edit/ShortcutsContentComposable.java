package app.shortcuts.edit;

import androidx.compose.runtime.Composer;

import ca.renlerix.retail.shortcuts.ui.EditShortcutsFragment;

import functions.TwoArgFunction;

import java.util.Map;

public final class ShortcutsContentComposable implements TwoArgFunction {
    public final Map callbacks;
    public final EditShortcutsFragment fragment;

    public ShortcutsContentComposable(Map $callbacks, EditShortcutsFragment $fragment) {
        this.callbacks = $callbacks;
        this.fragment = $fragment;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer $composer = (Composer) p1;
        int $force = ((Integer) p2).intValue();

        if ($composer.p($force & 1, ($force & 3) != 2)) {
            // The view model is read from the fragment on every run, not captured at construction,
            // so whatever the fragment returns at that moment is used.
            EditShortcutsViewModel state = this.fragment.getViewModel();

            ShortcutsComposeKt.ShortcutsScaffold(this.callbacks, state, $composer, 0);
        } else {
            $composer.G();
        }
        return kotlin.Unit.INSTANCE;
    }
}
