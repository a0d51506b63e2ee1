/*
 * Composes the back button of the shortcuts screen: an IconButton tagged "backButton" whose click
 * runs EditShortcutPopUpAction over the held callbacks map and whose content is IconComposable.
 * The action is kept in the composer's remembered slot so it is not rebuilt on every pass.
 */
package app.shortcuts.edit;

import androidx.compose.material.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.TestTagKt;

import functions.TwoArgFunction;

import java.util.Map;

import kotlin.jvm.functions.Function0;

public final class BackButtonComposable implements kotlin.jvm.functions.Function2 {
    public final Map callbacks;

    public BackButtonComposable(Map $callbacks) {
        this.callbacks = $callbacks;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer $composer = (Composer) p1;
        int $force = ((Integer) p2).intValue();

        // When the low two bits of the flags equal 2 and the composer may skip, the button is left
        // as it was; any other value composes it again.
        if ((($force & 3) != 2 || !$composer.getSkipping())) {
            Composer $composer2 = $composer;
            Map map = this.callbacks;
            // The stored EditShortcutPopUpAction is tied to this callbacks map. A new one is made
            // when this call returns true or the stored value is Composer.Companion.getEmpty().
            boolean invalid$iv = $composer2.changed(map);
            Object value$iv = $composer2.rememberedValue();

            if (invalid$iv || value$iv == Composer.Companion.getEmpty()) {
                value$iv = new EditShortcutPopUpAction(map);
                $composer2.updateRememberedValue(value$iv);
            }
            Modifier modifier = TestTagKt.testTag(Modifier.Companion, "backButton");

            // A new IconComposable is created on each pass through this branch, while the click
            // action is the remembered one.
            IconButtonKt.IconButton((Function0) value$iv, modifier, false, null, new IconComposable(), $composer, 24624, 12);
        } else {
            $composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
