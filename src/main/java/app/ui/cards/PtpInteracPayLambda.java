/*
 * Composable content that draws the Interac pay button. It builds padding, colours, a label from a
 * string resource and a rounded shape. The button's click is an InteracContinueAction over the
 * view model, map and payment, remembered in the composition so it is rebuilt only when one of
 * those three changes.
 */
package app.ui.cards;

import androidx.compose.material3.ButtonDefaults;
import androidx.compose.material3.ButtonColors;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.button.ButtonsKt;
import ca.renlerix.bank.brilanix.ptp_interac_pay.model.PtpInteracPaymentData;
import kotlin.Unit;
import functions.TwoArgFunction;
import app.ptp2.PtpPayNowViewModel;
import resources.ResourceColors;
import resources.StringResources;
import app.ui.typography.Spacing;

import java.util.Map;

import kotlin.jvm.functions.Function0;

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
        // The body is skipped only when the low two bits equal 2 and the composer allows skipping.
        // Otherwise the whole button is rebuilt.
        if (((intValue & 3) != 2 || !composer.getSkipping())) {
            PaddingValues paddingValues = ButtonDefaults.INSTANCE.getContentPadding();
            ButtonColors buttonColors = app.payment2.PayJavaCompose.buttonColors(ResourceColors.getColor(composer, 2131099821),
                    app.payment2.PayJavaCompose.onPrimary(composer, 0), composer, 0);
            String stringResource = StringResources.stringResource(composer, 2132017704);
            // The Int overload of RoundedCornerShape takes a percentage, so each corner is rounded
            // by 20 percent of the shape's shorter side.
            RoundedCornerShape rounded = RoundedCornerShapeKt.RoundedCornerShape(20);
            Modifier padding = app.compose.semantics.JavaCompose.padding(Modifier.Companion, Spacing.SMALL_16.getSpace_D9Ej5fM());
            PtpPayNowViewModel state = this.state;
            boolean changed = composer.changed(state);
            Object items = this.items;
            // Bitwise OR rather than || makes changed run for every key on every pass. Compose
            // expects those calls in the same order each time, and short-circuiting would skip
            // recording the later keys.
            boolean changedItems = changed | composer.changed(items);
            PtpInteracPaymentData payment = this.payment;
            boolean changedAny = changedItems | composer.changed(payment);
            Object rememberedValue = composer.rememberedValue();
            // A fresh InteracContinueAction is built on first composition, when the slot holds the
            // Empty sentinel, or when any of the three keys differs. Otherwise the earlier
            // instance is reused.
            if (changedAny || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new InteracContinueAction(state, (Map) items, payment);
                composer.updateRememberedValue(rememberedValue);
            }
            // Reusing the remembered instance gives the button a stable onClick, so an unchanged
            // action does not by itself force the button to recompose.
            Function0 onClick = (Function0) rememberedValue;
            ButtonsKt.Button(padding, null, buttonColors, stringResource, false, false, null, PtpInteracSingletons.INSTANCE.getPayButtonContent(), rounded, onClick, composer,
                    805306368, 498);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
