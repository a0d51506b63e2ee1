/*
 * Draws the back icon button for the top bar built by PaymentScaffoldContent. It is an IconButton
 * tagged "backButton", with MakePaymentSectionLambdas.headerLambda as its content and a remembered
 * MakePaymentBackAction over the stored map as its click action.
 */
package ca.renlerix.retail.bank.selnomex.digital_payment.compose;

import androidx.compose.material.IconButtonKt;
import androidx.compose.runtime.Composer;

import bellarix.interac.MakePaymentBackAction;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.TestTagKt;

import java.util.Map;

import kotlin.jvm.functions.Function0;

public final class BackButtonContent implements kotlin.jvm.functions.Function2 {
    public final Map data;

    public BackButtonContent(Map map) {
        this.data = map;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // The body runs unless the low two bits of the changed flags equal 2 and the composer
        // allows skipping; in that case the whole group is skipped.
        if (((intValue & 3) != 2 || !composer.getSkipping())) {
            Map map = this.data;
            // On first composition rememberedValue returns the Empty marker, so the action is
            // created then as well.
            boolean changed = composer.changed(map);
            Object onBack = composer.rememberedValue();
            // remembered back action, recreated only when the map instance changes
            if (changed || onBack == Composer.Companion.getEmpty()) {
                onBack = new MakePaymentBackAction(map);
                composer.updateRememberedValue(onBack);
            }
            IconButtonKt.IconButton((Function0) onBack, TestTagKt.testTag(Modifier.Companion, "backButton"), false, null, (kotlin.jvm.functions.Function2) MakePaymentSectionLambdas.headerLambda, composer, 24624, 12);
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
