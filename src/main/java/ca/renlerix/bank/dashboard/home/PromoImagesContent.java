/*
 * Renders DashboardHomeKt.SpacedBannerPlaceholder, or skips its group when the low two flag bits
 * are 2 and the composer is skipping.
 */
package ca.renlerix.bank.dashboard.home;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import functions.TwoArgFunction;

public final class PromoImagesContent implements TwoArgFunction {

    public PromoImagesContent() {
    }

    @Override
    public final Object invoke(Object composer, Object intRaw) {
        Composer composer2 = (Composer) composer;
        int i = (Integer) intRaw;

        if (((i & 3) != 2 || !composer2.getSkipping())) {
            DashboardHomeKt.SpacedBannerPlaceholder(composer2, 0);
        } else {
            // skipToGroupEnd moves the composer past this group's contents when nothing is drawn.
            composer2.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
