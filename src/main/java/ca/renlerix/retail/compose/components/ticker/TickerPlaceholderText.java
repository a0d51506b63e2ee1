package ca.renlerix.retail.compose.components.ticker;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.font.FontWeight;
import app.ui.typography.AppTextComponents;

import kotlin.Unit;

public final class TickerPlaceholderText implements kotlin.jvm.functions.Function2 {
    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer m_ = (Composer) composer;
        int intValue = (Integer) changed;
        // When m_.p returns false for these bits of changed, the fixed "$000.00" text is skipped
        // and m_.skipToGroupEnd() runs instead.
        if (((intValue & 3) != 2 || !m_.getSkipping())) {
            // text and fontWeight are given; the default mask (118) leaves modifier, color, textAlign, maxLines and
            // contentDescription at their defaults.
            AppTextComponents.headline1TextSemantic("$000.00", null, 0L, FontWeight.Companion.getBold(), 0, 0, null, m_, 0, 118);
        } else {
            m_.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
