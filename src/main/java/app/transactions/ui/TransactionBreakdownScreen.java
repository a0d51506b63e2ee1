package app.transactions.ui;

import androidx.compose.material3.i6_2;
import androidx.compose.material3.j6_2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import java.util.Map;

import functions.TwoArgFunction;

import kotlin.Unit;

/**
 * Top bar for transaction details with a back button. The metadata map is used only by handing it
 * on to BackButtonBar.
 */
public final class TransactionBreakdownScreen implements TwoArgFunction {
    public final Map<String, String> $metadata;

    public TransactionBreakdownScreen(Map<String, String> map) {
        this.$metadata = map;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        if (((intValue & 3) != 2 || !composer.getSkipping())) {
            Modifier modifier = androidx.compose.ui.draw.w_2.a(Modifier.Companion, androidx.compose.material.y_2.a, null, false, 30);
            float height = j6_2.a;
            i6_2 colors = j6_2.a(ColorPalette.WHITE.getColor_0d7_KjU(), ColorPalette.SITBO_CONTENT_COLOR.getColor_0d7_KjU(), composer);
            // BackButtonBar rebuilds its back handler only when composer.z reports this map as
            // changed. Passing the same map keeps the existing handler.
            q0.g_2 navigationIcon = q0.h_2.c(990675109, new BackButtonBar(this.$metadata), composer);
            androidx.compose.material3.i_2.a(TransactionDetailsComposables.title, modifier, navigationIcon, null, 0.0f, null, colors, composer, 390, 184);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
