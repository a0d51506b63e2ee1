/*
 * Builds the Interac row of the make-payment screen. Three string resources are joined into one
 * AnnotatedString, every segment is styled with the same color, and only the middle segment is
 * built with spanStyle's flag set to true. The styled text then goes into the shared weighted row
 * with an icon, together with alignments, empty placeholders and three lambdas from
 * PaymentComposableLambdas. The row is padded by Spacing.SMALL_16 and tagged interacRow.
 */
package ca.renlerix.retail.bank.selnomex.digital_payment.compose;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.text.AnnotatedString;

import app.compose.semantics.JavaCompose;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.TestTagKt;

import app.ui.typography.Spacing;

import ca.renlerix.retail.compose.components.WeightedRowLayoutKtKt;

import kotlin.Unit;


import resources.ResourceColors;
import resources.StringResources;

import bellarix.interac.PaymentJavaCompose;


public final class InteracRowContent implements kotlin.jvm.functions.Function2 {
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        if (((changed & 3) != 2 || !composer.getSkipping())) {
            // The outer replace group wraps all of the text building so the three inner groups
            // stay nested inside it. Every start has a matching end before the row is emitted;
            // without that pairing the composer's group structure would be unbalanced.
            composer.startReplaceGroup(1955725710);
            AnnotatedString.Builder builder = new AnnotatedString.Builder(16);
            composer.startReplaceGroup(1955726218);
            int firstStyle = builder.pushStyle(PaymentJavaCompose.spanStyle(ResourceColors.getColor(composer, R.color.color_0d7), false));
            // pushStyle returns the index that pop needs. Popping in finally closes the style even
            // if fetching or appending the string throws, so later segments never inherit it.
            try {
                builder.append(StringResources.getString(composer, R.string.instant_interac_using));
                Unit result = Unit.INSTANCE;
            } finally {
                builder.pop(firstStyle);
            }
            composer.endReplaceGroup();
            composer.startReplaceGroup(1955732752);
            int secondStyle = builder.pushStyle(PaymentJavaCompose.spanStyle(ResourceColors.getColor(composer, R.color.color_0d7), true));
            try {
                builder.append(StringResources.getString(composer, R.string.instant_interac_using_bank_name));
            } finally {
                builder.pop(secondStyle);
            }
            composer.endReplaceGroup();
            composer.startReplaceGroup(1955740427);
            int thirdStyle = builder.pushStyle(PaymentJavaCompose.spanStyle(ResourceColors.getColor(composer, R.color.color_0d7), false));
            try {
                builder.append(StringResources.getString(composer, R.string.tcb_mc_name__plain));
            } finally {
                builder.pop(thirdStyle);
            }
            composer.endReplaceGroup();
            AnnotatedString styledText = builder.toAnnotatedString();
            composer.endReplaceGroup();
            WeightedRowLayoutKtKt.WeightedRowWithIcon(TestTagKt.testTag(JavaCompose.padding(Modifier.Companion, Spacing.SMALL_16.getSpace_D9Ej5fM()),
                    "bellaRix:makePayment:interacRow"), Alignment.Companion.getCenterHorizontally(), styledText, Alignment.Companion.getCenterVertically(),
                    PaymentJavaCompose.noText, (kotlin.jvm.functions.Function3) PaymentComposableLambdas.interacBodyText, PaymentJavaCompose.noText, (kotlin.jvm.functions.Function2) PaymentComposableLambdas.paymentMethodLabel,
                    (kotlin.jvm.functions.Function2) PaymentComposableLambdas.paymentAmount, composer, 0, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
