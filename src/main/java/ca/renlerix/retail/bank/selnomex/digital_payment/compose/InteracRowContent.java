package ca.renlerix.retail.bank.selnomex.digital_payment.compose;

import androidx.compose.foundation.layout.r0_2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.TestTagKt;

import app.ui.typography.Spacing;

import ca.renlerix.retail.compose.components.WeightedRowLayoutKt;

import kotlin.Unit;

import functions.TwoArgFunction;

import resources.ResourceColors;
import resources.StringResources;

import text.SpanStyleSpec;
import text.StyledString;

public final class InteracRowContent implements TwoArgFunction {
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        if (((changed & 3) != 2 || !composer.getSkipping())) {
            composer.startReplaceGroup(1955725710);
            StyledString.Builder builder = new StyledString.Builder();
            composer.startReplaceGroup(1955726218);
            int firstStyle = builder.pushStyle(new SpanStyleSpec(ResourceColors.getColor(composer, R.color.color_0d7), 0L,
                    null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 65534));
            // The style pushed above is popped in finally, so the builder has no open style even
            // if getString or append throws.
            try {
                builder.append(StringResources.getString(composer, R.string.instant_interac_using));
                Unit result = Unit.INSTANCE;
            } finally {
                builder.pop(firstStyle);
            }
            composer.endReplaceGroup();
            composer.startReplaceGroup(1955732752);
            // This middle segment differs from the other two only by the font argument and the
            // final flags value. All three segments use color_0d7.
            int secondStyle = builder.pushStyle(new SpanStyleSpec(ResourceColors.getColor(composer, R.color.color_0d7),
                    0L, null, new androidx.compose.ui.text.font.B_2(1), null, null, null, 0L, null, null, null, 0L,
                    null, null, null, 65526));
            try {
                builder.append(StringResources.getString(composer, R.string.instant_interac_using_bank_name));
            } finally {
                builder.pop(secondStyle);
            }
            composer.endReplaceGroup();
            composer.startReplaceGroup(1955740427);
            int thirdStyle = builder.pushStyle(new SpanStyleSpec(ResourceColors.getColor(composer, R.color.color_0d7), 0L,
                    null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 65534));
            try {
                builder.append(StringResources.getString(composer, R.string.tcb_mc_name__plain));
            } finally {
                builder.pop(thirdStyle);
            }
            composer.endReplaceGroup();
            // The text reads in append order: instant_interac_using, then
            // instant_interac_using_bank_name, then tcb_mc_name__plain.
            StyledString styledText = builder.build();
            composer.endReplaceGroup();
            WeightedRowLayoutKt.AnnotatedTextRow(TestTagKt.testTag(r0_2.f(Modifier.Companion, Spacing.SMALL_16.getSpace_D9Ej5fM()),
                    "bellaRix:makePayment:interacRow"), null, styledText, null, null,
                    PaymentComposableLambdas.interacBodyText, null, PaymentComposableLambdas.paymentMethodLabel,
                    PaymentComposableLambdas.paymentAmount, composer, 817889280, 6, 374);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
