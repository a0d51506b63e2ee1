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
            AppTextComponents.headline1TextSemantic(3, 0, 1572870, 158, 0L, m_, null, FontWeight.Companion.getBold(), "$000.00", null);
        } else {
            m_.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
