package ca.renlerix.retail.bank.selnomex.digital_payment.compose;

import androidx.compose.foundation.layout.r0_2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.TestTagKt;

import app.ui.typography.Spacing;

import ca.renlerix.retail.compose.components.WeightedRowLayoutKt;

import kotlin.Unit;

import functions.TwoArgFunction;

import resources.StringResources;

public final class BankTransferRowContent implements TwoArgFunction {
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        if (((changed & 3) != 2 || !composer.getSkipping())) {
            // Plain-text counterpart of the Interac row. It passes a String where that row passes
            // styled text, with the same SMALL_16 spacing and the same trailing integer arguments.
            WeightedRowLayoutKt.TextRow(TestTagKt.testTag(r0_2.f(Modifier.Companion, Spacing.SMALL_16.getSpace_D9Ej5fM()),
                    "bellaRix:makePayment:bankTransferRow"), null,
                    StringResources.getString(composer, R.string.direct_payments_divider), null, null, null,
                    PaymentComposableLambdas.bankTransferBodyText, null, PaymentComposableLambdas.paymentReference,
                    PaymentComposableLambdas.paymentStatus, composer, 817889280, 6, 374);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
