/*
 * Composable callback that redraws OfferCtaButton for one stored button style, reusing the changed
 * flags captured at construction.
 */
package app.offers.ui4;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.offer.OfferButtonStyle;

import functions.TwoArgFunction;

import kotlin.Unit;

public final class BannerLambda implements TwoArgFunction {
    public final OfferButtonStyle banner;
    public final int changed;

    public BannerLambda(OfferButtonStyle offerButtonStyle, int changed) {
        this.banner = offerButtonStyle;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // ORs 1 into the captured flags before updateChangedFlags, so a stored value of 4 reaches
        // the button as updateChangedFlags(5); the Integer argument's value is not used.
        OfferCtaButtonKt.OfferCtaButton(this.banner, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
