package bellarix.interac;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.TestTagKt;

import app.interac.payment.InteracPaymentViewModel;
import ca.renlerix.retail.bank.selnomex.digital_payment.interac_transfer.model.InteracPaymentData;

import java.util.Map;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

import functions.TwoArgFunction;

import app.ui.typography.Spacing;
import app.button.ButtonsKt;
import res.ResourceColors;
import res.StringResources;

public final class InteracContinueComposable implements TwoArgFunction {
    public final InteracPaymentViewModel state;
    public final Object payload;
    public final InteracPaymentData paymentData;

    public InteracContinueComposable(InteracPaymentViewModel state, Map payload, InteracPaymentData paymentData) {
        this.state = state;
        this.payload = payload;
        this.paymentData = paymentData;
    }

    public Object invoke(Object paramComposer, Object paramInt) {
        // paramInt must be a non-null Integer, or the unboxing cast throws.
        int i = (Integer) paramInt;
        Composer composer = (Composer) paramComposer;
        if (((i & 3) != 2 || !composer.getSkipping())) {
            androidx.compose.foundation.layout.v0_2 sizing = androidx.compose.material3.X_2.a;
            androidx.compose.material3.W_2 colors = androidx.compose.material3.X_2.a(
                    ResourceColors.colorResource(composer, 2131099918),
                    ((androidx.compose.material.Y_2) composer.consume(androidx.compose.material.a0_2.a)).i(),
                    composer, 12);
            String label = StringResources.stringResource(composer, 2132018177);
            androidx.compose.foundation.shape.c_2 shape = androidx.compose.foundation.shape.d_2.a(20);
            Modifier modifier = TestTagKt.testTag(
                    androidx.compose.foundation.layout.r0_2.f(Modifier.Companion, Spacing.SMALL_16.getSpace_D9Ej5fM()),
                    "bellaRix:interacScreen:continueButton");
            // This reference is the one checked in z and the one captured by the action.
            InteracPaymentViewModel stateValue = state;
            // The non-short-circuit | calls composer.z on all three values every time. With ||, a
            // true first result would skip the other two calls.
            boolean z = composer.changed(stateValue) | composer.changed(payload) | composer.changed(paymentData);
            Object remember = composer.rememberedValue();
            // A new ContinueClickAction is built only when z is true or x() returned
            // Composer.a_2.a. Otherwise whatever x() returned is used as the action.
            if (z || remember == Composer.a_2.a) {
                remember = new ContinueClickAction(stateValue, (Map) payload, paymentData);
                composer.updateRememberedValue(remember);
            }
            Function0 action = (Function0) remember;
            ButtonsKt.ActionButton(modifier, null, colors, label, false, false, null, ComposableSingletons.lambda8, shape, action, composer, 805306368, 498);
        }
        else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
