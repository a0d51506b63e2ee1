/*
 * Composes a bold headline showing the fixed sample text "$000.00" as a composable callback with
 * no captured state.
 */
package ca.renlerix.retail.loyalty.compose.widget.ticker;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.font.FontWeight;

import kotlin.Unit;


public final class TickerPreview implements kotlin.jvm.functions.Function2 {
    @Override
    public final Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        int intValue = (Integer) o2;
        // The low two bits equal to 2 mean the caller reports no change; only then, and only while
        // the composer is skipping, is the body skipped.
        if (((intValue & 3) != 2 || !composer.getSkipping())) {
            ca.renlerix.retail.loyalty.compose.widget.OffersJavaCompose.headlineText("$000.00", FontWeight.Companion.getBold(), composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
