package bellarix.interac;

import androidx.compose.runtime.m_2;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.I1_2;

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
        m_2 composer = (m_2) p1;
        int intValue = ((Integer) p2).intValue();
        if (composer.p(intValue & 1, (intValue & 3) != 2)) {
            String title = StringResources.getString(composer, R.string.bg_INTERAC_PAYMENT_SCREEN_TITLE);
            AppTextComponents.headlineTextSemantic(0, 0, 48, 244, ColorToken.SITBO_CONTENT_COLOR.getColor_0d7_KjU(), composer, I1_2.a(Modifier.i0, "bellaRix:paymentComplete:headline"), null, title, null);
        } else {
            composer.G();
        }
        return Unit.INSTANCE;
    }
}
