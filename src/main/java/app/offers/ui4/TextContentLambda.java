/*
 * Composable callback that redraws OfferImage for one captured string whenever it is invoked.
 */
package app.offers.ui4;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import functions.TwoArgFunction;

import kotlin.Unit;

public final class TextContentLambda implements TwoArgFunction {
    public final String text;

    public TextContentLambda(String text, int changed) {
        this.text = text;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The flags are always updateChangedFlags(1); the Integer argument is cast, but its value
        // never reaches OfferImage.
        OfferImageKt.OfferImage(this.text, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
