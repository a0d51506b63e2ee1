/*
 * Shows an in-app image-only card as a clickable remote image tagged "dashboard:bannerV3Image".
 * Each invoke reads the card's image URL and remembers a click handler built from the image card,
 * analytics bus, action map and base card. It then passes the tagged clickable modifier to
 * RemoteImage, or skips the whole group when the composer reports no change.
 */
package ca.renlerix.retail.dashboard.dashboard.home;

import analytics2.AnalyticsEventBus;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.TestTagKt;

import ca.renlerix.retail.compose.components.ComponentHelpers;
import ca.renlerix.retail.compose.components.RemoteImageKt;

import com.braze.models.cards.Card;
import com.braze.models.cards.ImageOnlyCard;

import java.util.Map;

import kotlin.jvm.functions.Function0;

public final class BannerV3ImageComposable implements kotlin.jvm.functions.Function2 {
    public final ImageOnlyCard imageCard;
    public final AnalyticsEventBus analytics;
    public final Object actions;
    public final Card card;

    public BannerV3ImageComposable(ImageOnlyCard imageOnlyCard, AnalyticsEventBus analyticsEventBus, Map map, Card card) {
        this.imageCard = imageOnlyCard;
        this.analytics = analyticsEventBus;
        // The map is kept as Object and cast back to Map only when the click handler is built.
        this.actions = map;
        this.card = card;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = (Integer) obj2;
        // The body is skipped only when the low two bits of the changed mask equal 2 and the
        // composer is skipping. For example, changed = 6 gives 6 & 3 = 2, so a skipping composer
        // jumps to the group end, while changed = 0 always runs the body.
        if (((changed & 3) != 2 || !composer.getSkipping())) {
            ImageOnlyCard imageOnlyCard = this.imageCard;
            String imageUrl = imageOnlyCard.getImageUrl();
            Modifier.Companion companion = Modifier.Companion;
            boolean changedImageCard = composer.changed(imageOnlyCard);
            AnalyticsEventBus analyticsEventBus = this.analytics;
            // The non-short-circuit | makes every composer.changed call run on each pass. Each
            // call reads its own slot in a fixed order, and || would stop after the first true and
            // shift the checks that follow.
            boolean changedAnalytics = changedImageCard | composer.changed(analyticsEventBus);
            Object map = this.actions;
            boolean changedActions = changedAnalytics | composer.changed(map);
            Card card = this.card;
            boolean changedAny = changedActions | composer.changed(card);
            // A new click handler is built only when one of the four checks is true or the slot
            // holds Composer.Companion.getEmpty(). Otherwise the stored handler is reused, so clickable keeps the
            // same instance.
            Object x = composer.rememberedValue();
            if (changedAny || x == Composer.Companion.getEmpty()) {
                x = new TopBannerClickAction2(imageOnlyCard, analyticsEventBus, (Map) map, card);
                composer.updateRememberedValue(x);
            }
            // The composer and null are passed through with fixed trailing ints, so RemoteImage
            // receives only the URL and the tagged modifier from this code.
            RemoteImageKt.RemoteImage(imageUrl, TestTagKt.testTag(ComponentHelpers.clickable(companion, (Function0) x), "dashboard:bannerV3Image"), null, composer, 0, 4);
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
