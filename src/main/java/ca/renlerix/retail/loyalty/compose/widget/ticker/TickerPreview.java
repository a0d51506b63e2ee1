package ca.renlerix.retail.loyalty.compose.widget.ticker;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.font.FontWeight;

import kotlin.Unit;

import app.transactions.ui.HeaderTextKt;

/**
 * Renders the headline text with the fixed sample amount "$000.00"; nothing shown here depends on
 * live data.
 */
public final class TickerPreview implements kotlin.jvm.functions.Function2 {
    @Override
    public final Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        int intValue = (Integer) o2;
        if (((intValue & 3) != 2 || !composer.getSkipping())) {
            HeaderTextKt.HeadlineText(3, 0, 12582918, 94, 0L, composer, null, FontWeight.Companion.getBold(), "$000.00", null);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
