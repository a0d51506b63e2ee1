/*
 * Composable content for the bank-transfer row. It fills the shared weighted-row layout with the
 * divider string as its text and with three lambdas from PaymentComposableLambdas for body text,
 * reference and status. The row is padded by Spacing.SMALL_16 and tagged bankTransferRow, and it
 * follows the same skip rule as the icon lambdas.
 */
package ca.renlerix.retail.bank.selnomex.digital_payment.compose;

import app.compose.semantics.JavaCompose;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.TestTagKt;

import app.ui.typography.Spacing;

import ca.renlerix.retail.compose.components.WeightedRowLayoutKtKt;

import kotlin.Unit;


import resources.StringResources;

public final class BankTransferRowContent implements kotlin.jvm.functions.Function2 {
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        if (((changed & 3) != 2 || !composer.getSkipping())) {
            // Only the body text, reference and status slots receive lambdas; the other null
            // arguments are left to the layout's own handling.
            WeightedRowLayoutKtKt.WeightedRowContent(TestTagKt.testTag(JavaCompose.padding(Modifier.Companion, Spacing.SMALL_16.getSpace_D9Ej5fM()),
                    "bellaRix:makePayment:bankTransferRow"), null,
                    StringResources.getString(composer, R.string.direct_payments_divider), null, null, null,
                    (kotlin.jvm.functions.Function3) PaymentComposableLambdas.bankTransferBodyText, null,
                    (kotlin.jvm.functions.Function2) PaymentComposableLambdas.paymentReference,
                    (kotlin.jvm.functions.Function2) PaymentComposableLambdas.paymentStatus, composer, 0, 186);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
