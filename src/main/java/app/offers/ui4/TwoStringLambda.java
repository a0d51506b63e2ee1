/*
 * Composable callback that redraws OfferDescription with a captured title and subtitle, using the
 * Composer passed in as the first argument.
 */
package app.offers.ui4;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import functions.TwoArgFunction;

import kotlin.Unit;

public final class TwoStringLambda implements TwoArgFunction {
    public final String title;
    public final String subtitle;

    public TwoStringLambda(String title, String subtitle, int changed) {
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The second argument must be an Integer, yet only updateChangedFlags(1) is forwarded as
        // the flags.
        OfferDescriptionKt.OfferDescription(this.title, this.subtitle, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
