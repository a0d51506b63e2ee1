package app.offers.ui3;

import androidx.compose.foundation.layout.Q_2;
import androidx.compose.foundation.layout.Y0_2;
import androidx.compose.runtime.Composer;

import app.button.AppBarComponents;
import app.ui.typography.Spacing;
import F0.f_2;

import kotlin.Unit;

public final class NoticeTextLambda implements kotlin.jvm.functions.Function2 {
    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        int intValue = (Integer) changedObj;
        // The title bar is drawn only when p accepts bit 0 of the flags and the low-two-bit check;
        // otherwise G is called instead.
        if (((intValue & 3) != 2 || !composer.getSkipping())) {
            Q_2 padding = Y0_2.a(Spacing.NONE.getSpace_D9Ej5fM());
            // Title text comes from a fixed string resource id, with zero padding on every side.
            AppBarComponents.TitleBar(f_2.b(composer, 2132018418), 0L, 0L, null, 0, 0.0f, null, padding, composer, 0, 126);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
