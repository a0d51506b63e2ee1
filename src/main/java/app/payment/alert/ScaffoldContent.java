package app.payment.alert;

import androidx.compose.material.y_2;
import androidx.compose.material3.i6_2;
import androidx.compose.material3.j6_2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScaffoldContent implements Function2 {
    /**
     * Holds the constructor's map typed as Object. It is cast back to Map whenever the back button
     * content is built.
     */
    public final Object state;

    public ScaffoldContent(Map map) {
        this.state = map;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int intValue = (Integer) changedArg;
        if (((intValue & 3) != 2 || !composer.getSkipping())) {
            Modifier modifier = androidx.compose.ui.draw.w_2.a(Modifier.Companion, y_2.a, null, false, 30);
            float f = j6_2.a;
            i6_2 appBarColors = j6_2.a(theme.ColorToken.WHITE.getColor_0d7_KjU(), theme.ColorToken.SITBO_CONTENT_COLOR.getColor_0d7_KjU(), composer);
            // A new BackButtonContent is created on every pass through this branch, wrapping the
            // same map.
            androidx.compose.material3.i_2.a(PaymentComposables.firstLambda, modifier, q0.h_2.c(-1105342502, new BackButtonContent((Map) this.state), composer), null, 0.0f, null, appBarColors, composer, 390, 184);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
