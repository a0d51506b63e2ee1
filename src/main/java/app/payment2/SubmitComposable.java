package app.payment2;

import androidx.compose.foundation.layout.r0_2;
import androidx.compose.foundation.layout.v0_2;
import androidx.compose.foundation.shape.c_2;
import androidx.compose.foundation.shape.d_2;
import androidx.compose.material.Y_2;
import androidx.compose.material.a0_2;
import androidx.compose.material3.W_2;
import androidx.compose.material3.X_2;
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

/**
 * Button whose click action wraps the callbacks map in a PaymentReviewConfirmAction.
 */
public final class SubmitComposable implements TwoArgFunction {
    public final Object callbacks;


    /**
     * Only a Map can be passed, so the later cast back to Map holds.
     */
    public SubmitComposable(Map callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        int mask = ((Integer) o2).intValue();
        // For mask 2, p receives 0 and false; for mask 3 it receives 1 and true. When p returns
        // false, only G runs and no button is built.
        if (((mask & 3) != 2 || !composer.getSkipping())) {


            v0_2 defaultsType = X_2.a;

            W_2 colors = X_2.a(ResourceColors.getColor(composer, 2131099821),
                    ((Y_2) composer.consume(a0_2.a)).i(), composer, 12);


            String stringStrong = StringResources.getString(composer, 2132018461);
            c_2 roundedCornerShape = d_2.a(20);
            Modifier pad = r0_2.f(Modifier.Companion, Spacing.SMALL_16.getSpace_D9Ej5fM());
            Object callbacks = this.callbacks;

            boolean changed = composer.changed(callbacks);
            Object obj = composer.rememberedValue();

            // The action is rebuilt and stored through q only when z reports callbacks changed or
            // x returns Composer.Companion.getEmpty(); otherwise the stored one is reused.
            if (changed || obj == Composer.Companion.getEmpty()) {
                obj = new PaymentReviewConfirmAction((Map) callbacks);
                composer.updateRememberedValue(obj);
            }
            Function0 onClick = (Function0) obj;

            ButtonsKt.Button(pad, null, colors, stringStrong, false, false, null, ReviewComposables.whiteLambda, roundedCornerShape, onClick, composer, 805306368, 498);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }


}
