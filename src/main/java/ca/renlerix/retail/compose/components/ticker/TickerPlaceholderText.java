package ca.renlerix.retail.compose.components.ticker;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.font.FontWeight;
import ca.renlerix.retail.compose.components.ComponentsJavaCalls;

import kotlin.Unit;

public final class TickerPlaceholderText implements kotlin.jvm.functions.Function2 {
    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer m_ = (Composer) composer;
        int intValue = (Integer) changed;
        // When m_.p returns false for these bits of changed, the fixed "$000.00" text is skipped
        // and m_.skipToGroupEnd() runs instead.
        if (((intValue & 3) != 2 || !m_.getSkipping())) {
            // text and fontWeight are given; modifier, color, textAlign, maxLines and contentDescription stay at
            // their defaults.
            ComponentsJavaCalls.headline1Text("$000.00", FontWeight.Companion.getBold(), m_, 0);
        } else {
            m_.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
