package ca.renlerix.retail.bank.selnomex.digital_payment.compose;

import androidx.compose.foundation.layout.r0_2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.I1_2;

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
        if (composer.p(changed & 1, (changed & 3) != 2)) {
            composer.O(1955725710);
            StyledString.Builder builder = new StyledString.Builder();
            composer.O(1955726218);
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
            composer.I();
            composer.O(1955732752);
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
            composer.I();
            composer.O(1955740427);
            int thirdStyle = builder.pushStyle(new SpanStyleSpec(ResourceColors.getColor(composer, R.color.color_0d7), 0L,
                    null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 65534));
            try {
                builder.append(StringResources.getString(composer, R.string.tcb_mc_name__plain));
            } finally {
                builder.pop(thirdStyle);
            }
            composer.I();
            // The text reads in append order: instant_interac_using, then
            // instant_interac_using_bank_name, then tcb_mc_name__plain.
            StyledString styledText = builder.build();
            composer.I();
            WeightedRowLayoutKt.AnnotatedTextRow(I1_2.a(r0_2.f(Modifier.i0, Spacing.SMALL_16.getSpace_D9Ej5fM()),
                    "bellaRix:makePayment:interacRow"), null, styledText, null, null,
                    PaymentComposableLambdas.interacBodyText, null, PaymentComposableLambdas.paymentMethodLabel,
                    PaymentComposableLambdas.paymentAmount, composer, 817889280, 6, 374);
        } else {
            composer.G();
        }
        return Unit.INSTANCE;
    }
}
