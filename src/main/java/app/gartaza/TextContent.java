/*
 * Recomposition callback that redraws OfferMessageText for the stored string with the given
 * Composer and returns Unit.
 */
package app.gartaza;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import functions.TwoArgFunction;

public final class TextContent implements TwoArgFunction {

    public final String text;

    public TextContent(String text, int changed) {
        this.text = text;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // updateChangedFlags is given the constant 1 each time.
        int a = RecomposeScopeImplKt.updateChangedFlags(1);
        GartaZaContentKt.OfferMessageText(this.text, composer, a);
        return Unit.INSTANCE;
    }
}
