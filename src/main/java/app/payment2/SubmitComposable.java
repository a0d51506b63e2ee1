/*
 * Draws a rounded button with a resource colour and label, padded by SMALL_16, whose click runs a
 * PaymentReviewConfirmAction over the held callbacks map. The action lives in the composer's
 * remembered slot and is rebuilt only when the map compares unequal to the last one.
 * Recompositions with an equal map therefore reuse the same handler, and the button text comes
 * from a ReviewComposables lambda.
 */
package app.payment2;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.button.ButtonsKt;
import app.ui.typography.Spacing;

import java.util.Map;

import kotlin.Unit;
import functions.TwoArgFunction;
import kotlin.jvm.functions.Function0;
import resources.ResourceColors;
import resources.StringResources;

public final class SubmitComposable implements TwoArgFunction {
    public final Object callbacks;


    public SubmitComposable(Map callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        int mask = ((Integer) o2).intValue();
        // The whole body is skipped, jumping to the group end, only when the flag's low two bits
        // are 2 and the composer is skipping. For example, mask 6 skips and mask 5 draws.
        if (((mask & 3) != 2 || !composer.getSkipping())) {


            PaddingValues defaultsType = ButtonDefaults.INSTANCE.getContentPadding();

            ButtonColors colors = app.payment2.PayJavaCompose.buttonColors(ResourceColors.getColor(composer, 2131099821),
                    app.payment2.PayJavaCompose.onPrimary(composer, 0), composer, 0);


            String stringStrong = StringResources.getString(composer, 2132018461);
            // 20 here is a corner percentage, not a dp size.
            RoundedCornerShape roundedCornerShape = RoundedCornerShapeKt.RoundedCornerShape(20);
            Modifier pad = app.compose.semantics.JavaCompose.padding(Modifier.Companion, Spacing.SMALL_16.getSpace_D9Ej5fM());
            Object callbacks = this.callbacks;

            boolean changed = composer.changed(callbacks);
            Object obj = composer.rememberedValue();

            // The action is rebuilt and stored through q only when z reports callbacks changed or
            // x returns Composer.Companion.getEmpty(); otherwise the stored one is reused.
            if (changed || obj == Composer.Companion.getEmpty()) {
                // callbacks is stored as Object but only ever set from a Map, so this cast holds.
                obj = new PaymentReviewConfirmAction((Map) callbacks);
                composer.updateRememberedValue(obj);
            }
            // onClick is the remembered action, so repeated compositions with an equal map hand
            // Button the same instance.
            Function0 onClick = (Function0) obj;

            ButtonsKt.Button(pad, null, colors, stringStrong, false, false, null, ReviewComposables.INSTANCE.getWhiteLambda(), roundedCornerShape, onClick, composer, 805306368, 498);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }


}
