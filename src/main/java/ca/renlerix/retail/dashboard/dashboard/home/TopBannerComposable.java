package ca.renlerix.retail.dashboard.dashboard.home;

import analytics2.AnalyticsEventBus;

import androidx.compose.foundation.layout.K0_2;
import androidx.compose.foundation.layout.N0_2;
import androidx.compose.foundation.layout.r0_2;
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
            // loadState must be a SuccessState holding an ImageOnlyCard. Any other state or card
            // type throws ClassCastException during composition.
            String imageUrl = ((ImageOnlyCard) ((LoadState.SuccessState) loadState).data).getImageUrl();
            Modifier.Companion companion = Modifier.Companion;
            Modifier c = K0_2.c(K0_2.r(companion, 3), 1.0f);
            Spacing spacing = Spacing.SMALL_16;
            // The horizontal padding uses SMALL_16, the same Spacing value as the gap after the
            // banner.
            Modifier h = r0_2.h(c, spacing.getSpace_D9Ej5fM(), 0.0f, 2);
            AnalyticsEventBus analyticsEventBus = this.analytics;
            boolean z = composer.changed(analyticsEventBus);
            Object map = this.actions;
            boolean z2 = z | composer.changed(map) | composer.changed(loadState);
            // The handler is rebuilt only when a check on analytics, actions or loadState is true,
            // or when the slot holds Composer.a_2.a.
            Object x = composer.rememberedValue();
            if (z2 || x == Composer.a_2.a) {
                x = new TopBannerClickAction(analyticsEventBus, loadState, (Map) map);
                composer.updateRememberedValue(x);
            }
            RemoteImageKt.RemoteImage(imageUrl, TestTagKt.testTag(ComponentHelpers.clickable(h, (Function0) x), "dashboard:TopBannerImage"), null, composer, 0, 4);
            // A SMALL_16 spacer always follows the banner. Changing the padding above without
            // changing this spacer makes the two differ.
            N0_2.a(composer, K0_2.d(companion, spacing.getSpace_D9Ej5fM()));
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
