/*
 * Draws one fixed drawable with no content description, or skips its group when the changed flags
 * and composer show nothing to redraw.
 */
package ca.renlerix.bank.dashboard.home;

import androidx.compose.foundation.ImageKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import functions.TwoArgFunction;
import resources.IconPainterFactory;

public final class LogoImageContent implements TwoArgFunction {

    public LogoImageContent() {
    }

    @Override
    public final Object invoke(Object composer, Object intRaw) {
        Composer composer2 = (Composer) composer;
        int i = (Integer) intRaw;

        // The group is skipped only when the low two bits are 2 and the composer is skipping; for
        // example, intRaw 6 gives 6 & 3 = 2 and skips while getSkipping() is true, whereas intRaw
        // 7 gives 3 and always draws.
        if (((i & 3) != 2 || !composer2.getSkipping())) {
            ImageKt.Image(IconPainterFactory.load(2131232077, composer2, 0), null, null, null, null, 0.0F, null, composer2, 48, 124);
        } else {
            composer2.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
