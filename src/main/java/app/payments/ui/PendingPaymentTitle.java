package app.payments.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.TestTagKt;

import app.ui.color.ColorToken;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Same colors, shape and layout as PaymentCompleteTitle, apart from the title content and the test
 * tag; keep the two in step.
 */
public final class PendingPaymentTitle implements Function2 {
    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer $composer = (Composer) p0;
        int $changed = ((Integer) p1).intValue();
        if (($changed & 3) != 2 || !$composer.getSkipping()) {

            Modifier modifier = Modifier.Companion;
            // The headline is the title content; WHITE is the container colour and SITBO_CONTENT_COLOR the title's,
            // and the argument order matters.
            PendingPaymentHeadline titleContent = new PendingPaymentHeadline();
            // testTag wraps the shadowed modifier, so the tag is appended after the shadow in the chain.
            PaymentActionsKt.screenTitle(titleContent, TestTagKt.testTag(PaymentActionsKt.appBarShadow(modifier), "bellaRix:pendingPayment:screenTitle"), ColorToken.WHITE.getColor_0d7_KjU(), ColorToken.SITBO_CONTENT_COLOR.getColor_0d7_KjU(), $composer, 0);
        } else {
            // Keeps the previously emitted content when the body is not executed.
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
