/*
 * Composable body that draws a fixed drawable image when showImage is true, and draws nothing when
 * it is false.
 */
package ca.renlerix.retail.loyalty.card_transactions;

import androidx.compose.foundation.ImageKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;

import functions.TwoArgFunction;

import androidx.compose.ui.res.PainterResources_androidKt;

public final class RewardImageComposable implements TwoArgFunction {
    public final /* synthetic */ boolean showImage;

    public RewardImageComposable(boolean showImage) {
        this.showImage = showImage;
    }

    @Override // functions.TwoArgFunction
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // Skips the group when the low flag bits are 2 and the composer is skipping; any other
        // case rebuilds the content.
        if (((intValue & 3) != 2 || !composer.getSkipping())) {
            if (this.showImage) {
                // Each branch opens a replace group under its own key, so flipping showImage
                // replaces the other branch's content rather than reusing it.
                composer.startReplaceGroup(-1255003486);
                ImageKt.Image(PainterResources_androidKt.painterResource(R.drawable.img_tire_star_puffy_variant, composer, 0), null, null, null, null, 0.0f, null, composer, 48, 124);
            } else {
                composer.startReplaceGroup(-1273173237);
            }
            // Must run in both branches to close whichever group the start call opened.
            composer.endReplaceGroup();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
