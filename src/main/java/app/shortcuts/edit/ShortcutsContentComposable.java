/*
 * Composes the edit-shortcuts scaffold from the held callbacks map and the fragment's view model.
 */
package app.shortcuts.edit;

import androidx.compose.runtime.Composer;

import ca.renlerix.retail.shortcuts.ui.EditShortcutsFragment;

import kotlin.jvm.functions.Function2;

import java.util.Map;

public final class ShortcutsContentComposable implements Function2 {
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

        if (($force & 3) != 2 || !$composer.getSkipping()) {
            // The view model is fetched from the fragment on every pass that is not skipped rather
            // than held, so it reflects whatever getViewModel returns at that moment.
            EditShortcutsViewModel state = this.fragment.getViewModel();

            ShortcutsComposeKtKt.ShortcutsScaffold(this.callbacks, state, $composer, 0);
        } else {
            $composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
