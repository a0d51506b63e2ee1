/*
 * Draws the detail screen's error title bar: a title from a string resource, insets from the NONE
 * spacing, and an action icon whose click calls the captured onRetry with Unit.
 */
package ca.renlerix.retail.loyalty.offers.v3.details.ui;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.ui.res.StringResources_androidKt;
import ca.renlerix.retail.loyalty.compose.widget.OffersJavaCompose;
import androidx.compose.runtime.Composer;

import app.button.AppBarComponents;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import app.ui.typography.Spacing;

public final class OfferDetailsErrorContent implements kotlin.jvm.functions.Function2 {
    public final kotlin.jvm.functions.Function1 onRetry;

    public OfferDetailsErrorContent(kotlin.jvm.functions.Function1 onRetry) {
        this.onRetry = onRetry;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        int intValue = ((Number) o2).intValue();
        // Skipped only when the flags report no change and the composer is skipping.
        if (((intValue & 3) != 2 || !composer.getSkipping())) {
            WindowInsets padding = OffersJavaCompose.windowInsets(Spacing.NONE.getSpace_D9Ej5fM());
            String string = StringResources_androidKt.stringResource(2132019262, composer, 0);
            kotlin.jvm.functions.Function1 retry = this.onRetry;
            // changedInstance is true when onRetry is a different instance from last time. The
            // click wrapper is rebuilt then, or on first composition when the slot is empty;
            // otherwise the remembered wrapper is reused.
            boolean changed = composer.changedInstance(retry);
            Object retryAction = composer.rememberedValue();
            if (changed || retryAction == Composer.Companion.getEmpty()) {
                retryAction = new UnitCallbackLambda(retry);
                composer.updateRememberedValue(retryAction);
            }
            AppBarComponents.TitleBar(string, 0L, 0L, AppBarComponents.createActionIcon((Function0) retryAction, composer, 0), 0, 0.0F, null, padding, composer, 4096, 118);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

}
