package bellarix.interac;

import androidx.compose.material3.i6_2;
import androidx.compose.material3.j6_2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.TestTagKt;

import app.ui.color.ColorToken;

import functions.TwoArgFunction;

import kotlin.Unit;

/**
 * Top-bar content for the pending-payment screen. A Composer and a Number are expected, and any
 * other types throw ClassCastException.
 */
public final class PendingPaymentScreen implements TwoArgFunction {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // (intValue & 3) != 2 is false only when the low two bits are 10, e.g. 2 or 6, which takes
        // the G branch; 0, 1 and 3 give true.
        if (((intValue & 3) != 2 || !composer.getSkipping())) {
            Modifier modifier = TestTagKt.testTag(androidx.compose.ui.draw.w_2.a(Modifier.Companion, androidx.compose.material.y_2.a, null, false, 30), "bellaRix:pendingPayment:screenTitle");
            float height = j6_2.a;
            i6_2 colors = j6_2.a(ColorToken.WHITE.getColor_0d7_KjU(), ColorToken.SITBO_CONTENT_COLOR.getColor_0d7_KjU(), composer);
            androidx.compose.material3.i_2.a(PendingPaymentComposables.title, modifier, null, null, 0.0f, null, colors, composer, 6, 188);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
