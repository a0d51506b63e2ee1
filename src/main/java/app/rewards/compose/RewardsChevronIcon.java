/*
 * Compose content lambda with no state that draws the right-chevron image with a test tag, or
 * skips its group when Compose reports nothing to redraw.
 */
package app.rewards.compose;

import androidx.compose.foundation.ImageKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.TestTagKt;
import androidx.compose.ui.res.PainterResources_androidKt;

import kotlin.Unit;

import functions.TwoArgFunction;

public final class RewardsChevronIcon implements TwoArgFunction {
    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        int changed = (Integer) changedObject;
        // Skips recomposition when nothing changed
        if (((changed & 3) != 2 || !composer.getSkipping())) {
            // Runs when the low two bits of changed are not 2 or the composer is not skipping; for
            // changed 3, 3 & 3 is 3, so the image is drawn. The content description and test tag
            // are fixed strings, and the resource id is passed to painterResource as is.
            ImageKt.Image(PainterResources_androidKt.painterResource(2131231571, composer, 0), "Nav / Chevron Right", TestTagKt.testTag(Modifier.Companion, "Rewards:transactionListChevron"), null, null, 0.0F, null, composer, 432, 120);
            return Unit.INSTANCE;
        }
        // Reached only when changed & 3 equals 2 and the composer is skipping, for example changed
        // 6 gives 6 & 3 = 2; skipToGroupEnd keeps the previously drawn image.
        composer.skipToGroupEnd();
        return Unit.INSTANCE;
    }
}
