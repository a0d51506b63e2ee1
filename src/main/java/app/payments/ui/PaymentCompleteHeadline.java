package app.payments.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.TestTagKt;
import androidx.compose.ui.res.StringResources_androidKt;

import app.ui.color.ColorToken;
import app.compose.semantics.JavaCompose;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Uses the same string resource as PendingPaymentHeadline; only the test tag differs, so keep the
 * two in step.
 */
public final class PaymentCompleteHeadline implements Function2 {
    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer $composer = (Composer) p0;
        int $changed = ((Integer) p1).intValue();
        // When ($changed & 3) equals 2, the inputs are marked unchanged.
        if (($changed & 3) != 2 || !$composer.getSkipping()) {

            String value = StringResources_androidKt.stringResource(2132018470, $composer, 0);
            Modifier modifier = Modifier.Companion;
            // UI tests look elements up by this test tag string, so renaming it breaks them.
            // text, modifier and color are given; the rest stay at their defaults.
            JavaCompose.headlineText(value, TestTagKt.testTag(modifier, "bellaRix:paymentComplete:headline"), ColorToken.SITBO_CONTENT_COLOR.getColor_0d7_KjU(), $composer, 0);
        } else {
            // Keeps the previously emitted content when the body is not executed.
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
