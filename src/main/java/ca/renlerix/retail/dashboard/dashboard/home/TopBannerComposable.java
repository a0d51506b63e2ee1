/*
 * Renders a loaded image-only card as a full-width, horizontally padded remote image tagged
 * "dashboard:TopBannerImage", followed by a SMALL_16 spacer. The loadState must be a SuccessState
 * whose data is an ImageOnlyCard. Taps run a remembered TopBannerClickAction built from the same
 * analytics bus, loadState and action map. The whole group is skipped when the changed mask has
 * low bits 2 and the composer is skipping.
 */
package ca.renlerix.retail.dashboard.dashboard.home;

import analytics2.AnalyticsEventBus;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.TestTagKt;

import ca.renlerix.retail.compose.components.ComponentHelpers;
import ca.renlerix.retail.compose.components.LoadState;
import ca.renlerix.retail.compose.components.RemoteImageKt;

import com.braze.models.cards.ImageOnlyCard;

import app.ui.typography.Spacing;

import java.util.Map;

import kotlin.jvm.functions.Function0;

public final class TopBannerComposable implements kotlin.jvm.functions.Function2 {
    public final LoadState loadState;
    public final AnalyticsEventBus analytics;
    public final Object actions;

    /**
     * The arguments come in a different order from the field declarations, with analytics first,
     * so callers must pass the analytics bus before loadState.
     */
    public TopBannerComposable(AnalyticsEventBus analyticsEventBus, LoadState loadState, Map map) {
        this.loadState = loadState;
        this.analytics = analyticsEventBus;
        this.actions = map;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = (Integer) obj2;
        if (((changed & 3) != 2 || !composer.getSkipping())) {
            LoadState loadState = this.loadState;
            // Any other state, or data that is not an ImageOnlyCard, throws ClassCastException
            // here, before anything is drawn.
            String imageUrl = ((ImageOnlyCard) ((LoadState.SuccessState) loadState).getData()).getImageUrl();
            Modifier.Companion companion = Modifier.Companion;
            // The height is wrapped and centred vertically first, then the width is filled at
            // fraction 1.0f.
            Modifier c = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.foundation.layout.SizeKt.wrapContentHeight(companion, androidx.compose.ui.Alignment.Companion.getCenterVertically(), false), 1.0f);
            Spacing spacing = Spacing.SMALL_16;
            // Horizontal padding of SMALL_16 is added last, so it sits outside the fill and wrap
            // modifiers.
            Modifier h = ca.renlerix.retail.compose.components.ComponentHelpers.paddingHorizontal(c, spacing.getSpace_D9Ej5fM());
            AnalyticsEventBus analyticsEventBus = this.analytics;
            boolean changedAnalytics = composer.changed(analyticsEventBus);
            Object map = this.actions;
            // The | operators are not short-circuit, so all three changed checks run and each
            // reads its slot in a fixed order.
            boolean changedAny = changedAnalytics | composer.changed(map) | composer.changed(loadState);
            // The handler is rebuilt only when a check on analytics, actions or loadState is true,
            // or when the slot holds Composer.Companion.getEmpty().
            Object x = composer.rememberedValue();
            if (changedAny || x == Composer.Companion.getEmpty()) {
                // The handler gets the same loadState that was just cast, so its own SuccessState
                // cast matches the one that drew the image.
                x = new TopBannerClickAction(analyticsEventBus, loadState, (Map) map);
                composer.updateRememberedValue(x);
            }
            RemoteImageKt.RemoteImage(imageUrl, TestTagKt.testTag(ComponentHelpers.clickable(h, (Function0) x), "dashboard:TopBannerImage"), null, composer, 0, 4);
            // The spacer is built on the bare Modifier.Companion rather than h, so it gets only
            // the SMALL_16 height, without padding or width fill.
            androidx.compose.foundation.layout.SpacerKt.Spacer(ca.renlerix.retail.compose.components.ComponentHelpers.height(companion, spacing.getSpace_D9Ej5fM()), composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
