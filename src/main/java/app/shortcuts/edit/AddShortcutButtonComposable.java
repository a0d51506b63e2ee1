/*
 * Composes a tappable minus-sign image that hands the held shortcut to the onEdit function,
 * subject to the five-entry cap inside AddShortcutClickAction. The composer keeps a click action
 * and a draw-behind block in its remembered slots. The click action is rebuilt when any of its
 * three inputs change, and the draw-behind block is made once. The modifier chain applies the
 * no-ripple click first and the background drawing second, and it is then given to the Image.
 */
package app.shortcuts.edit;

import ca.renlerix.retail.shortcuts.R;
import androidx.compose.foundation.ImageKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import ca.renlerix.retail.compose.components.ComponentHelpers;
import ca.renlerix.retail.shortcuts.data.ShortcutsBase;

import functions.OneArgFunction;
import functions.TwoArgFunction;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class AddShortcutButtonComposable implements kotlin.jvm.functions.Function2 {
    public final List shortcuts;
    public final OneArgFunction onEdit;
    public final ShortcutsBase shortcut;

    public AddShortcutButtonComposable(List $shortcuts, OneArgFunction $onEdit, ShortcutsBase $shortcut) {
        this.shortcuts = $shortcuts;
        this.onEdit = $onEdit;
        this.shortcut = $shortcut;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer $composer = (Composer) p1;
        int $force = ((Integer) p2).intValue();

        // The body is skipped only when the low two bits of the flags equal 2 and the composer
        // allows skipping; skipToGroupEnd then keeps the earlier output. Any other bit pattern,
        // for example 0 or 3, runs the body again.
        if ((($force & 3) != 2 || !$composer.getSkipping())) {
            Modifier.Companion companion$iv = Modifier.Companion;
            List list = this.shortcuts;
            Object it$iv = this.onEdit;
            Object it$iv$iv = this.shortcut;

            // Bitwise | rather than || makes all three changed checks run on every pass, so the
            // composer sees the same sequence of calls each time.
            boolean invalid$iv = $composer.changed(list) | $composer.changedInstance(it$iv) | $composer.changed(it$iv$iv);

            Object value$iv = $composer.rememberedValue();
            // The click action is rebuilt when the flag is true or the stored value equals
            // Composer.Companion.getEmpty(). Otherwise the stored object is reused.
            if (invalid$iv || value$iv == Composer.Companion.getEmpty()) {
                value$iv = new AddShortcutClickAction(list, (OneArgFunction) it$iv, (ShortcutsBase) it$iv$iv);
                $composer.updateRememberedValue(value$iv);
            }

            Modifier noRipple$iv = ComponentHelpers.clickableNoRipple(companion$iv, (Function0) value$iv);
            Object value$iv2 = $composer.rememberedValue();
            // This object takes no inputs, so it is built only when the stored value equals
            // Composer.Companion.getEmpty().
            if (value$iv2 == Composer.Companion.getEmpty()) {
                value$iv2 = new DrawBackgroundBehind();

                $composer.updateRememberedValue(value$iv2);
            }
            Modifier modifier = androidx.compose.ui.draw.DrawModifierKt.drawBehind(noRipple$iv, (kotlin.jvm.functions.Function1) value$iv2);


            ImageKt.Image(androidx.compose.ui.res.PainterResources_androidKt.painterResource(R.drawable.ic_interface_signs_minus_blue, $composer, 0), null, modifier, null, null, 0.0F, null, $composer, 48, 120);
        } else {
            $composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
