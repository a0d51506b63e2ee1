/*
 * Composable content that draws OfferImage for one captured string.
 */
package app.offers.ui4;

import androidx.compose.runtime.Composer;

import functions.TwoArgFunction;

import kotlin.Unit;

public final class StringLabelLambda implements TwoArgFunction {
    public final String label;

    public StringLabelLambda(String label) {
        this.label = label;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // Skips only when the low two bits of the flags are 2 and the composer is skipping;
        // otherwise OfferImage is drawn with flags 0.
        if (((intValue & 3) != 2 || !composer.getSkipping())) {
            OfferImageKt.OfferImage(this.label, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
