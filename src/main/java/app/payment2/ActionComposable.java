/*
 * Draws one button inside a composition. It reads a colour and a label from resources, builds
 * button colours, a rounded shape and Spacing-based padding, and hands ButtonsKt.Button a click
 * handler that wraps the held action. The wrapper sits in the composer's remembered slot, so it
 * keeps its identity across recompositions until the action instance itself changes.
 */
package app.payment2;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.ui.cards.ForwardingAction;
import app.button.ButtonsKt;
import app.ui.typography.Spacing;

import kotlin.Unit;
import functions.TwoArgFunction;
import kotlin.jvm.functions.Function0;
import resources.ResourceColors;
import resources.StringResources;

public final class ActionComposable implements TwoArgFunction {
    public final Function0 action;

    public ActionComposable(Function0 action) {
        this.action = action;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        int mask = ((Integer) o2).intValue();
        // The body runs unless the low two bits of the flag equal 2 while the composer is
        // skipping. For example, mask 6 gives 6 & 3 = 2 and is skipped when skipping, while mask 3
        // gives 3 and always runs.
        if (((mask & 3) != 2 || !composer.getSkipping())) {
            PaddingValues defaultsType = ButtonDefaults.INSTANCE.getContentPadding();

            ButtonColors colors = app.payment2.PayJavaCompose.buttonColors(ResourceColors.getColor(composer, 2131099821),
                    app.payment2.PayJavaCompose.onPrimary(composer, 0), composer, 0);


            String stringStrong = StringResources.getString(composer, 2132017719);
            // The Int overload takes a percentage, so each corner is rounded by 20 percent of the
            // shape size.
            RoundedCornerShape roundedCornerShape = RoundedCornerShapeKt.RoundedCornerShape(20);
            Modifier.Companion companion = Modifier.Companion;
            Spacing small16 = Spacing.SMALL_16;
            float startSpace = small16.getSpace_D9Ej5fM();
            float endSpace = small16.getSpace_D9Ej5fM();
            Spacing small20 = Spacing.SMALL_20;
            // SMALL_16 supplies the first and third padding values, and SMALL_20 supplies the
            // second and fourth.
            Modifier pad = app.payment2.PayJavaCompose.padding(companion, startSpace, small20.getSpace_D9Ej5fM(), endSpace, small20.getSpace_D9Ej5fM());

            Function0 action = this.action;
            // Uses N rather than z to test action for change. The ClickAdapter is rebuilt and
            // stored through q only when N reports a change or x returns Composer.Companion.getEmpty().
            boolean changed = composer.changedInstance(action);
            // Holds what this call site remembered in the previous composition.
            Object obj = composer.rememberedValue();

            if (changed || obj == Composer.Companion.getEmpty()) {
                obj = new ForwardingAction(action);

                composer.updateRememberedValue(obj);
            }
            // Button receives this remembered instance, so an unchanged action yields the same
            // click handler object on each recomposition.
            Function0 settingsAction = (Function0) obj;
            ButtonsKt.Button(pad, null, colors, stringStrong, false, false, null, CardTextComposables.INSTANCE.getTextLambda(), roundedCornerShape, settingsAction, composer, 805306368, 498);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
