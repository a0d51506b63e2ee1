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

import adapters.ClickAdapter;
import app.button.ButtonsKt;
import app.ui.typography.Spacing;

import kotlin.Unit;
import functions.TwoArgFunction;
import kotlin.jvm.functions.Function0;
import resources.ResourceColors;
import resources.StringResources;

/**
 * Button that wraps action in a ClickAdapter built with 1, using CardTextComposables.textLambda
 * for its content.
 */
public final class ActionComposable implements TwoArgFunction {
    public final Function0 action;

    public ActionComposable(Function0 action) {
        this.action = action;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        int mask = ((Integer) o2).intValue();
        // For mask 2, p receives 0 and false; for mask 3 it receives 1 and true. When p returns
        // false, only G runs.
        if (((mask & 3) != 2 || !composer.getSkipping())) {
            v0_2 defaultsType = X_2.a;

            W_2 colors = X_2.a(ResourceColors.getColor(composer, 2131099821),
                    ((Y_2) composer.consume(a0_2.a)).i(), composer, 12);


            String stringStrong = StringResources.getString(composer, 2132017719);
            c_2 roundedCornerShape = d_2.a(20);
            Modifier.Companion companion = Modifier.Companion;
            Spacing small16 = Spacing.SMALL_16;
            float startSpace = small16.getSpace_D9Ej5fM();
            float endSpace = small16.getSpace_D9Ej5fM();
            Spacing small20 = Spacing.SMALL_20;
            // SMALL_16 is read for both startSpace and endSpace, and SMALL_20 fills the two
            // remaining slots.
            Modifier pad = r0_2.i(companion, startSpace, small20.getSpace_D9Ej5fM(), endSpace, small20.getSpace_D9Ej5fM());

            Function0 action = this.action;
            // Uses N rather than z to test action for change. The ClickAdapter is rebuilt and
            // stored through q only when N reports a change or x returns Composer.Companion.getEmpty().
            boolean changed = composer.changedInstance(action);
            Object obj = composer.rememberedValue();

            if (changed || obj == Composer.Companion.getEmpty()) {
                obj = new ClickAdapter(action, 1);

                composer.updateRememberedValue(obj);
            }
            Function0 settingsAction = (Function0) obj;
            ButtonsKt.Button(pad, null, colors, stringStrong, false, false, null, CardTextComposables.textLambda, roundedCornerShape, settingsAction, composer, 805306368, 498);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
