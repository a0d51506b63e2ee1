package ca.renlerix.retail.loyalty.offers.v3.details.ui;

import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.K0_2;
import androidx.compose.ui.Modifier;

import ca.renlerix.retail.loyalty.offers.domain.v3.entity.tile.OfferTile;

import app.offers.ui2.OfferDisplayHelper;

import kotlin.Unit;

/**
 * Draws the banner image of the captured tile, so one instance always shows the same offer.
 */
public final class OfferImageContent implements kotlin.jvm.functions.Function2 {
    public final OfferTile tile;

    public OfferImageContent(OfferTile offerTile) {
        this.tile = offerTile;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        int changed = (Integer) obj2;
        // skips the body when nothing changed
        if (((changed & 3) != 2 || !composer.getSkipping())) {
            Modifier aspectRatio = K0_2.r(K0_2.t(Modifier.Companion), 3);
            ImageKt.a(F0.c_2.a(OfferDisplayHelper.getBannerImage(this.tile.banner), composer, 0), null, aspectRatio, null, null, 0.0F, null, composer, 432, 120);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
