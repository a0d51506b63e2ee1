package ca.renlerix.retail.bank.selnomex.digital_payment.compose;

import androidx.compose.foundation.layout.r0_2;
import androidx.compose.foundation.layout.v0_2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.TestTagKt;

import app.button.ButtonsKt;
import app.ui.typography.Spacing;

import kotlin.Unit;

import functions.TwoArgFunction;

import kotlin.jvm.functions.Function0;

import resources.ResourceColors;
import resources.StringResources;

public final class InteracScreenContent implements TwoArgFunction {
    public final Function0 onGotIt;

    public InteracScreenContent(Function0 onGotIt) {
        this.onGotIt = onGotIt;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        if (((changed & 3) != 2 || !composer.getSkipping())) {
            v0_2 contentPadding = androidx.compose.material3.X_2.a;
            androidx.compose.material3.W_2 colors = androidx.compose.material3.X_2.a(
                    ResourceColors.getColor(composer, R.color.color_0fc),
                    ((androidx.compose.material.Y_2) composer.consume(androidx.compose.material.a0_2.a)).i(), composer, 12);
            String text = StringResources.getString(composer, R.string.direct_payments_got_it);
            androidx.compose.foundation.shape.c_2 shape = androidx.compose.foundation.shape.d_2.a(20);
            Modifier.Companion companion = Modifier.Companion;
            Spacing small16 = Spacing.SMALL_16;
            float start = small16.getSpace_D9Ej5fM();
            float end = small16.getSpace_D9Ej5fM();
            Spacing small20 = Spacing.SMALL_20;
            // Spacing is passed as SMALL_16, SMALL_20, SMALL_16, SMALL_20, so start and end share
            // one value and the other two slots share the other.
            Modifier modifier = TestTagKt.testTag(r0_2.i(companion, start, small20.getSpace_D9Ej5fM(), end,
                    small20.getSpace_D9Ej5fM()), "bellaRix:interacScreen:gotItButton");
            Function0 callback = onGotIt;
            boolean callbackChanged = composer.changedInstance(callback);
            Object remembered = composer.rememberedValue();
            // Reuse the remembered click handler unless the callback changed.
            if (callbackChanged || remembered == Composer.a_2.a) {
                // Variant 0 is required here. Any other variant would cast the callback to File
                // and throw ClassCastException on click.
                remembered = new DelegatingFunction0(callback, 0);
                composer.updateRememberedValue(remembered);
            }
            Function0 onClick = (Function0) remembered;
            // onClick is the remembered wrapper, not onGotIt itself, so the button gets the same
            // handler object for as long as the callback stays unchanged.
            ButtonsKt.AppButton(modifier, null, colors, text, false, false, null, CallbackHolder.noOp, shape, onClick,
                    composer, 805306368, 498);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
