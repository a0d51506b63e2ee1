/*
 * Draws renderOutageBanner from a card and a payment model as a skippable Function2 slot. It
 * renders unless Compose reports that the group can be skipped, in which case it moves to the
 * group's end.
 */
package app.payment.alert;

import androidx.compose.runtime.Composer;

import ca.renlerix.retail.bank.network.core.model.BankCardInfo;
import ca.renlerix.retail.bank.network.core.model.BankPaymentInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PaymentPreviewContent implements Function2 {
    public final BankCardInfo $cardInfo;
    public final BankPaymentInfo $paymentInfo;

    /**
     * The card comes first and the payment second, the reverse of renderOutageBanner's order, and
     * the fields are assigned so that the call still passes payment then card.
     */
    public PaymentPreviewContent(BankCardInfo bankCardInfo, BankPaymentInfo bankPaymentInfo) {
        this.$paymentInfo = bankPaymentInfo;
        this.$cardInfo = bankCardInfo;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int intValue = (Integer) changedArg;
        // Flags 2 (2 & 3 = 2) with a skipping composer go to skipToGroupEnd, while flags 0, 1 or 3
        // always render.
        if (((intValue & 3) != 2 || !composer.getSkipping())) {
            // Passes 0 as the flags instead of forwarding the incoming Integer.
            MissedPaymentAlertScreensKt.renderOutageBanner(this.$paymentInfo, this.$cardInfo, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
