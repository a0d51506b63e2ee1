package app.offers.ui4;

import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.K0_2;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.TestTagKt;

import banner.LoyaltyBanner;
import resources.IconPainterFactory;
import app.offers.ui2.OfferDisplayHelper;

import androidx.compose.runtime.Composer;

import functions.TwoArgFunction;

import kotlin.Unit;

public final class OffersBadgeLambda implements TwoArgFunction {
    public final LoyaltyBanner badgeModel;

    public OffersBadgeLambda(LoyaltyBanner loyaltyBanner) {
        this.badgeModel = loyaltyBanner;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        if (((intValue & 3) != 2 || !composer.getSkipping())) {
            // A null content description leaves the icon decorative for accessibility. The
            // "offersBadgeIcon" tag lets UI tests find it.
            ImageKt.Image(IconPainterFactory.painter(OfferDisplayHelper.getBannerIcon(this.badgeModel), composer, 0), null, TestTagKt.testTag(K0_2.r(K0_2.t(Modifier.Companion), 3), "offersBadgeIcon"), null, null, 0.0f, null, composer, 432, 120);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
