package bellarix.interac;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.TestTagKt;

import app.ui.color.ColorToken;
import app.ui.typography.AppTextComponents;

import resources.StringResources;

import functions.TwoArgFunction;

import kotlin.Unit;

/**
 * Headline for the payment-complete screen. It shares the title string and styling arguments with
 * PendingPaymentHeadline; only the test tag differs, which keeps the two apart.
 */
public final class PaymentCompleteHeadline implements TwoArgFunction {
    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int intValue = ((Integer) p2).intValue();
        if (((intValue & 3) != 2 || !composer.getSkipping())) {
            String title = StringResources.getString(composer, R.string.bg_INTERAC_PAYMENT_SCREEN_TITLE);
            AppTextComponents.headlineTextSemantic(0, 0, 48, 244, ColorToken.SITBO_CONTENT_COLOR.getColor_0d7_KjU(), composer, TestTagKt.testTag(Modifier.Companion, "bellaRix:paymentComplete:headline"), null, title, null);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
