/*
 * Composable content for a top banner. It reads the image URL from a loaded image-only card, draws
 * the image full width with horizontal padding, makes it clickable without a ripple, and adds a
 * spacer below it. The click action is remembered across recompositions and is rebuilt only when
 * the event bus, the tracking data or the content changes.
 */
package ca.renlerix.bank.dashboard.home;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import analytics2.AnalyticsEventBus;

import ca.renlerix.retail.compose.components.ComponentHelpers;
import ca.renlerix.retail.compose.components.LoadState;
import ca.renlerix.retail.compose.components.RemoteImageKt;

import com.braze.models.cards.ImageOnlyCard;

import java.util.Map;

import kotlin.jvm.functions.Function0;

import app.ui.typography.Spacing;

public final class TopBannerImageContent implements kotlin.jvm.functions.Function2 {

    public final AnalyticsEventBus navigator;

    public final LoadState content;

    public final Object trackingData;

    public TopBannerImageContent(AnalyticsEventBus navigator, LoadState content, Map<String, String> trackingData) {
        this.content = content;
        this.navigator = navigator;
        this.trackingData = trackingData;
    }

    @Override
    public final Object invoke(Object __composer, Object __changed) {
        final Composer composer = (Composer) __composer;
        final Integer num = (Integer) __changed;

        // The banner is drawn unless the changed mask's low two bits equal 2 while the composer is
        // skipping.
        if (((num & 3) != 2 || !composer.getSkipping())) {
            // Precondition: content must be a SuccessState holding an ImageOnlyCard. Any other
            // state makes these casts throw ClassCastException.
            final String imageUrl = ((ImageOnlyCard) ((LoadState.SuccessState) content).getData()).getImageUrl();
            Modifier bannerModifier = ComponentHelpers.paddingHorizontal(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(DashboardJavaCompose.wrapContentHeight(Modifier.Companion), 1.0f), Spacing.SMALL_16.getSpace_D9Ej5fM());
            AnalyticsEventBus event = navigator;
            // The non-short-circuit | makes all three changed() calls run, so each argument is
            // recorded in order in the composition's slots. With || a true first result would skip
            // the later calls.
            boolean changed1 = composer.changed(event) | composer.changed(trackingData) | composer.changed(content);
            Object rememberedValue = composer.rememberedValue();
            // A new StaticBannerClickAction is created on first composition, when the remembered
            // value is the Empty sentinel, or whenever a key changed. It is then stored so later
            // passes reuse the same instance.
            if (changed1 || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new StaticBannerClickAction(event, content, (Map<String, String>) trackingData);
                composer.updateRememberedValue(rememberedValue);
            }

            RemoteImageKt.RemoteImage(imageUrl, androidx.compose.ui.platform.TestTagKt.testTag(ComponentHelpers.clickableNoRipple(bannerModifier, (Function0) rememberedValue), "dashboard:TopBannerImage"), null, composer, 0, 4);

            // Adds SMALL_16 spacing of height below the banner, separating it from the next item.
            androidx.compose.foundation.layout.SpacerKt.Spacer(ComponentHelpers.height(Modifier.Companion, Spacing.SMALL_16.getSpace_D9Ej5fM()), composer, 0);
        } else {
            composer.skipToGroupEnd();
        }

        return kotlin.Unit.INSTANCE;
    }

}
