/*
 * Compose content that draws the continue button. The button's click action is remembered in the
 * composition and rebuilt only when the view model, payload or payment data change. When the
 * composer reports nothing to redo, it skips to the group end instead of drawing.
 */
package bellarix.interac;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.TestTagKt;

import app.interac.payment.InteracPaymentViewModel;
import ca.renlerix.retail.bank.selnomex.digital_payment.interac_transfer.model.InteracPaymentData;

import java.util.Map;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.Composer;
import app.payments.ui.PendingPaymentComposables;
import app.compose.semantics.JavaCompose;
import androidx.compose.material3.ButtonColors;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.foundation.shape.RoundedCornerShape;

import kotlin.Unit;


import app.ui.typography.Spacing;
import app.button.ButtonsKt;
import resources.ResourceColors;
import resources.StringResources;

public final class InteracContinueComposable implements kotlin.jvm.functions.Function2 {
    public final InteracPaymentViewModel state;
    public final Object payload;
    public final InteracPaymentData paymentData;

    public InteracContinueComposable(InteracPaymentViewModel state, Map payload, InteracPaymentData paymentData) {
        this.state = state;
        this.payload = payload;
        this.paymentData = paymentData;
    }

    public Object invoke(Object paramComposer, Object paramInt) {
        int i = (Integer) paramInt;
        Composer composer = (Composer) paramComposer;
        // Drawing happens unless the low two bits of the flags equal 2 and the composer is allowed
        // to skip. For example, flags 2 with skipping enabled take the skip branch.
        if (((i & 3) != 2 || !composer.getSkipping())) {
            // Button colors come from a colour resource for the container and the onPrimary colour
            // for the content.
            ButtonColors colors = PaymentJavaCompose.buttonColors(ResourceColors.getColor(composer, 2131099918), PaymentJavaCompose.onPrimary(composer, 0), composer, 0);
            String label = StringResources.stringResource(composer, 2132018177);
            RoundedCornerShape shape = RoundedCornerShapeKt.RoundedCornerShape(20);
            // The modifier adds small padding and a fixed test tag that UI tests can use to find
            // this button.
            Modifier modifier = TestTagKt.testTag(
                    JavaCompose.padding(Modifier.Companion, Spacing.SMALL_16.getSpace_D9Ej5fM()),
                    "bellaRix:interacScreen:continueButton");
            InteracPaymentViewModel stateValue = state;
            // Bitwise | is used instead of || so that changed() runs for all three keys every
            // time. This keeps the composer's record of each key current even when an earlier key
            // already changed.
            boolean z = composer.changed(stateValue) | composer.changed(payload) | composer.changed(paymentData);
            Object remember = composer.rememberedValue();
            // A new ContinueClickAction is built only when z is true or x() returned
            // Composer.Companion.getEmpty(). Otherwise whatever x() returned is used as the action.
            if (z || remember == Composer.Companion.getEmpty()) {
                // The new action captures the current state, payload and payment data, and storing
                // it lets later recompositions with unchanged keys reuse this same instance.
                remember = new ContinueClickAction(stateValue, (Map) payload, paymentData);
                composer.updateRememberedValue(remember);
            }
            Function0 action = (Function0) remember;
            // The remembered action becomes the button's click handler, with fixed content from
            // the pending-payment composables.
            ButtonsKt.Button(modifier, null, colors, label, false, false, null, PendingPaymentComposables.INSTANCE.getButtonContent(), shape, action, composer, 0, 114);
        }
        else {
            // In the skip path nothing is drawn, and the previous output for this group stays in
            // place.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
