/*
 * Composable content that draws the icon for a stored banner type as an Image tagged
 * offersBadgeIcon, or skips the group when the runtime allows it.
 */
package app.offers.ui4;

import androidx.compose.foundation.ImageKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.TestTagKt;

import app.offerenums.BannerType;
import resources.IconPainterFactory;
import app.offers.ui2.OfferDisplayHelper;

import androidx.compose.runtime.Composer;

import functions.TwoArgFunction;

import kotlin.Unit;

public final class OffersBadgeLambda implements TwoArgFunction {
    public final BannerType badgeModel;

    public OffersBadgeLambda(BannerType loyaltyBanner) {
        this.badgeModel = loyaltyBanner;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // Draws unless the low two bits of the flags equal 2 and the composer reports skipping.
        // For example, flags 2 or 6 with skipping true jump to the group end, while flags 0 always
        // draw.
        if (((intValue & 3) != 2 || !composer.getSkipping())) {
            ImageKt.Image(IconPainterFactory.painter(OfferDisplayHelper.getBannerIcon(this.badgeModel), composer, 0), null, TestTagKt.testTag(Modifier.Companion, "offersBadgeIcon"), null, null, 0.0f, null, composer, 432, 120);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
