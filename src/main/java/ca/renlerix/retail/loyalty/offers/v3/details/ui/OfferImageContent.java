/*
 * Draws one offer tile's banner icon as a full-width image inside a Compose composition. It is
 * called with a composer and an integer of change flags. The tile is captured once at
 * construction, and only its banner type is read; OfferDisplayHelper maps that type to a drawable.
 */
package ca.renlerix.retail.loyalty.offers.v3.details.ui;

import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Modifier;

import ca.renlerix.retail.loyalty.offers.domain.v3.entity.tile.OfferTile;

import app.offers.ui2.OfferDisplayHelper;

import kotlin.Unit;

public final class OfferImageContent implements kotlin.jvm.functions.Function2 {
    public final OfferTile tile;

    public OfferImageContent(OfferTile offerTile) {
        this.tile = offerTile;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        // Example: flags 2 with a skipping composer reuse the last output, while flags 3, or flags
        // 2 when the composer is not skipping, run the body.
        int changed = (Integer) obj2;
        // skips the body when nothing changed
        if (((changed & 3) != 2 || !composer.getSkipping())) {
            // The width fills all available space (fraction 1.0), and the height wraps the image,
            // centered vertically, with unbounded set to false.
            Modifier aspectRatio = SizeKt.wrapContentHeight(SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), androidx.compose.ui.Alignment.Companion.getCenterVertically(), false);
            ImageKt.Image(androidx.compose.ui.res.PainterResources_androidKt.painterResource(OfferDisplayHelper.getBannerIcon(this.tile.bannerType), composer, 0), null, aspectRatio, null, null, 0.0F, null, composer, 432, 120);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
