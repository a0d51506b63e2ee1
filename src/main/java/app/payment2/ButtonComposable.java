/*
 * Draws an icon button whose content comes from ReviewComposables and whose click handler is a
 * ClickAction built from the held map. That handler is kept in the composer's remembered slot. The
 * class implements Function2 directly instead of TwoArgFunction.
 */
package app.payment2;

import androidx.compose.material.IconButtonKt;
import androidx.compose.runtime.Composer;

import java.util.Map;

import actions.ClickAction;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

public final class ButtonComposable implements Function2 {
    public final Object onClick;


    public ButtonComposable(Map onClick) {
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        int mask = ((Integer) o2).intValue();
        // Skipped only when the low two bits of the flag are 2 and the composer can skip. A flag
        // of 0 or 1 always runs the body.
        if (((mask & 3) != 2 || !composer.getSkipping())) {
            Object onClick = this.onClick;
            // changed compares by equality, so an equal but distinct map keeps the previously
            // built ClickAction.
            boolean changed = composer.changed(onClick);
            Object obj = composer.rememberedValue();

            // A new ClickAction is built and stored through q only when z reports onClick changed
            // or x returns Composer.Companion.getEmpty().
            if (changed || obj == Composer.Companion.getEmpty()) {
                obj = new ClickAction(onClick, 1);
                composer.updateRememberedValue(obj);
            }
            Function0 action = (Function0) obj;
            IconButtonKt.IconButton(action, null, false, null, ReviewComposables.INSTANCE.getSubtitleLambda(), composer, 24576, 14);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
