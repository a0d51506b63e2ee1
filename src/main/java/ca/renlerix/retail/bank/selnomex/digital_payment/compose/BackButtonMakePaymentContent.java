/*
 * Draws the back icon button for the top bar built by PaymentMakeScaffoldContent. It is tagged
 * "bellaRix:makePayment:backButton", with PaymentComposableLambdas.paymentSubtitle as its content
 * and a remembered MakePaymentBackAction over the stored map as its click action.
 */
package ca.renlerix.retail.bank.selnomex.digital_payment.compose;

import androidx.compose.material.IconButtonKt;
import androidx.compose.runtime.Composer;

import bellarix.interac.MakePaymentBackAction;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.TestTagKt;

import java.util.Map;

import kotlin.jvm.functions.Function0;

public final class BackButtonMakePaymentContent implements kotlin.jvm.functions.Function2 {
    /**
     * Typed as Object but only ever set from a Map in the constructor, which keeps the later cast
     * to Map valid.
     */
    public final Object data;

    public BackButtonMakePaymentContent(Map map) {
        this.data = map;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // The whole group is skipped when the low two bits of the changed flags are 2 and the
        // composer can skip.
        if (((intValue & 3) != 2 || !composer.getSkipping())) {
            Object map = this.data;
            boolean changed = composer.changed(map);
            Object onBack = composer.rememberedValue();
            // remembered back action, recreated only when the map instance changes
            if (changed || onBack == Composer.Companion.getEmpty()) {
                onBack = new MakePaymentBackAction((Map) map);
                composer.updateRememberedValue(onBack);
            }
            IconButtonKt.IconButton((Function0) onBack, TestTagKt.testTag(Modifier.Companion, "bellaRix:makePayment:backButton"), false, null, (kotlin.jvm.functions.Function2) PaymentComposableLambdas.paymentSubtitle, composer, 24624, 12);
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
