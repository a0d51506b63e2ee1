/*
 * Composable content callback that draws OfferBanner for a stored banner type and label each time
 * the runtime calls it with a Composer and an Integer flag value.
 */
package app.offers.ui4;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.offerenums.BannerType;

import functions.TwoArgFunction;

import kotlin.Unit;

public final class BadgeModelLabelLambda implements TwoArgFunction {
    public final BannerType badgeModel;
    public final String label;

    public BadgeModelLabelLambda(BannerType loyaltyBanner, String label, int changed) {
        this.badgeModel = loyaltyBanner;
        this.label = label;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The Integer argument is only cast, never read; OfferBanner always receives
        // updateChangedFlags(1) as its flags.
        OfferBannerKt.OfferBanner(this.badgeModel, this.label, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
