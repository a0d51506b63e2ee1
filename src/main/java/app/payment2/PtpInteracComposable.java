/*
 * Draws a rounded button with a resource colour and label, padded by SMALL_16, whose click runs an
 * InteracContinueAction over the held view model, map and payment data. That action lives in the
 * composer's remembered slot and is rebuilt only when one of its three inputs changes, so
 * recompositions with equal inputs reuse one handler. When the flag bits and the composer allow
 * skipping, none of this work is done.
 */
package app.payment2;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import ca.renlerix.bank.brilanix.ptp_interac_pay.model.PtpInteracPaymentData;
import ptp.ArrangementViewModel;

import java.util.Map;

import app.button.ButtonsKt;
import app.ui.typography.Spacing;
import kotlin.Unit;
import functions.TwoArgFunction;
import kotlin.jvm.functions.Function0;
import resources.ResourceColors;
import resources.StringResources;

public final class PtpInteracComposable implements TwoArgFunction {
    public final ArrangementViewModel state;
    public final Object map;
    public final PtpInteracPaymentData payment;


    public PtpInteracComposable(ArrangementViewModel state, Map map, PtpInteracPaymentData payment) {
        this.state = state;
        this.map = map;
        this.payment = payment;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        int mask = ((Integer) o1).intValue();

        // For example, mask 2 with a skipping composer skips, while mask 1 always draws.
        if (((mask & 3) != 2 || !composer.getSkipping())) {

            PaddingValues defaultsType = ButtonDefaults.INSTANCE.getContentPadding();
            ButtonColors colors = app.payment2.PayJavaCompose.buttonColors(ResourceColors.getColor(composer, 2131099821),
                    app.payment2.PayJavaCompose.onPrimary(composer, 0), composer, 0);

            String stringStrong = StringResources.getString(composer, 2132017704);
            // The Int overload is a percentage, so the corners are 20 percent of the shape size
            // rather than a dp value.
            RoundedCornerShape roundedCornerShape = RoundedCornerShapeKt.RoundedCornerShape(20);
            Modifier pad = app.compose.semantics.JavaCompose.padding(Modifier.Companion, Spacing.SMALL_16.getSpace_D9Ej5fM());


            ArrangementViewModel vm = this.state;

            // Each input is checked with changed, which compares by equality.
            boolean changed = composer.changed(vm);

            Object vm2 = this.map;

            // Because |= does not short-circuit, changed is called for all three inputs whatever
            // the earlier results were.
            changed |= composer.changed(vm2);

            PtpInteracPaymentData vm3 = this.payment;

            changed |= composer.changed(vm3);


            Object obj = composer.rememberedValue();

            // The AmountOptionClickHandler is rebuilt and stored through q only when any of the
            // three changed or x returns Composer.Companion.getEmpty().
            if (changed || obj == Composer.Companion.getEmpty()) {
                // The map field is typed Object, so it is cast back to Map for the action's
                // constructor.
                obj = new InteracContinueAction(vm, (Map) vm2, vm3);
                composer.updateRememberedValue(obj);
            }
            // The remembered action is passed to Button unchanged, so equal inputs give the button
            // the same click handler instance.
            Function0 onClick = (Function0) obj;

            ButtonsKt.Button(pad, null, colors, stringStrong, false, false, null, PaymentComposables2.INSTANCE.getWhiteTextAltLambda(), roundedCornerShape, onClick, composer, 805306368, 498);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
