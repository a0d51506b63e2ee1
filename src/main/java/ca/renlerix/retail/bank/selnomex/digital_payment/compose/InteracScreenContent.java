/*
 * Draws the got-it button of the Interac screen. Colors built from a resource color and the
 * theme's onPrimary color, a rounded shape, padding and a test tag are assembled, and then a
 * Button runs the supplied onGotIt callback on click. The click handler is kept in the composer's
 * remembered slot, so the same wrapper is reused across recompositions until onGotIt changes.
 */
package ca.renlerix.retail.bank.selnomex.digital_payment.compose;

import androidx.compose.runtime.Composer;
import bellarix.interac.PaymentJavaCompose;
import app.payments.ui.PendingPaymentComposables;
import app.compose.semantics.JavaCompose;
import androidx.compose.material3.ButtonColors;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.TestTagKt;

import app.button.ButtonsKt;
import app.ui.typography.Spacing;

import kotlin.Unit;


import kotlin.jvm.functions.Function0;

import resources.ResourceColors;
import resources.StringResources;

public final class InteracScreenContent implements kotlin.jvm.functions.Function2 {
    /**
     * Callback for the button. It is compared by instance on each composition to decide whether
     * the click handler must be rebuilt.
     */
    public final Function0 onGotIt;

    public InteracScreenContent(Function0 onGotIt) {
        this.onGotIt = onGotIt;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        if (((changed & 3) != 2 || !composer.getSkipping())) {
            ButtonColors colors = PaymentJavaCompose.buttonColors(ResourceColors.getColor(composer, R.color.color_0fc), PaymentJavaCompose.onPrimary(composer, 0), composer, 0);
            String text = StringResources.getString(composer, R.string.direct_payments_got_it);
            // The int overload takes a percentage, so 20 rounds each corner by 20% of the shape's
            // shorter side.
            RoundedCornerShape shape = RoundedCornerShapeKt.RoundedCornerShape(20);
            Modifier.Companion companion = Modifier.Companion;
            Spacing small16 = Spacing.SMALL_16;
            float start = small16.getSpace_D9Ej5fM();
            float end = small16.getSpace_D9Ej5fM();
            Spacing small20 = Spacing.SMALL_20;
            // padding receives SMALL_16 in its first and third slots and SMALL_20 in its second
            // and fourth.
            Modifier modifier = TestTagKt.testTag(PaymentJavaCompose.padding(companion, start, small20.getSpace_D9Ej5fM(), end, small20.getSpace_D9Ej5fM()), "bellaRix:interacScreen:gotItButton");
            Function0 callback = onGotIt;
            boolean callbackChanged = composer.changedInstance(callback);
            Object remembered = composer.rememberedValue();
            // Reuse the remembered click handler unless the callback changed.
            if (callbackChanged || remembered == Composer.Companion.getEmpty()) {
                // On the first composition rememberedValue returns Composer's Empty marker, so a
                // wrapper is created then; after that a wrapper is only created when
                // changedInstance reports a different callback.
                remembered = new InvokingFunction0(callback);
                composer.updateRememberedValue(remembered);
            }
            Function0 onClick = (Function0) remembered;
            ButtonsKt.Button(modifier, null, colors, text, false, false, null, PendingPaymentComposables.INSTANCE.getButtonContent(), shape, onClick,
                    composer, 0, 114);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
