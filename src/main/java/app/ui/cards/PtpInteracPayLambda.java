package app.ui.cards;

import androidx.compose.foundation.layout.r0_2;
import androidx.compose.foundation.layout.v0_2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import buttons.AppButtons;
import ca.renlerix.bank.brilanix.ptp_interac_pay.model.PtpInteracPaymentData;
import kotlin.Unit;
import functions.TwoArgFunction;
import app.ptp2.PtpPayNowViewModel;
import resources.ResourceColors;
import resources.StringResources;
import app.ui.typography.Spacing;

import java.util.Map;

import kotlin.jvm.functions.Function0;

/**
 * Pay button whose click action captures the view model, the map and the payment data.
 */
public final class PtpInteracPayLambda implements TwoArgFunction {
    public final Object items;
    public final PtpInteracPaymentData payment;
    public final PtpPayNowViewModel state;

    public PtpInteracPayLambda(PtpPayNowViewModel state, Map map, PtpInteracPaymentData payment) {
        this.state = state;
        this.items = map;
        this.payment = payment;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int intValue = ((Number) changedArg).intValue();
        // When p returns false, skipToGroupEnd runs and the button is not redrawn.
        if (((intValue & 3) != 2 || !composer.getSkipping())) {
            v0_2 paddingValues = androidx.compose.material3.X_2.a;
            androidx.compose.material3.W_2 buttonColors = androidx.compose.material3.X_2.a(ResourceColors.colorResource(composer, 2131099821),
                    ((androidx.compose.material.Y_2) composer.consume(androidx.compose.material.a0_2.a)).i(), composer, 12);
            String stringResource = StringResources.stringResource(composer, 2132017704);
            androidx.compose.foundation.shape.c_2 rounded = androidx.compose.foundation.shape.d_2.a(20);
            Modifier padding = r0_2.f(Modifier.Companion, Spacing.SMALL_16.getSpace_D9Ej5fM());
            PtpPayNowViewModel state = this.state;
            boolean changed = composer.changed(state);
            Object items = this.items;
            // Bitwise | is used instead of || so z runs for all three values on every pass.
            // Short-circuiting would skip the later calls.
            boolean changedItems = changed | composer.changed(items);
            PtpInteracPaymentData payment = this.payment;
            boolean changedAny = changedItems | composer.changed(payment);
            Object rememberedValue = composer.rememberedValue();
            // The click action is rebuilt when any captured value changed or nothing is remembered
            // yet, so it reflects the current view model, map and payment.
            if (changedAny || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new InteracContinueAction(state, (Map) items, payment);
                composer.updateRememberedValue(rememberedValue);
            }
            Function0 onClick = (Function0) rememberedValue;
            // The button is padded by SMALL_16 and uses the rounded shape built from 20.
            AppButtons.button(padding, null, buttonColors, stringResource, false, false, null, PtpInteracSingletons.payButtonContent, rounded, onClick, composer,
                    805306368, 498);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
