package app.ui.cards;

import androidx.compose.foundation.layout.r0_2;
import androidx.compose.foundation.layout.v0_2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.TestTagKt;

import app.button.ButtonsKt;
import app.ui.typography.Spacing;

import kotlin.jvm.functions.Function0;

/**
 * Draws a button whose click runs $onGotIt through a remembered wrapper, so an unchanged callback
 * keeps the same handler.
 */
public final class GotItButtonComposable implements kotlin.jvm.functions.Function2 {
    public final Function0 $onGotIt;

    public GotItButtonComposable(Function0 function0) {
        this.$onGotIt = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        if (((intValue & 3) != 2 || !composer.getSkipping())) {
            v0_2 contentPadding = androidx.compose.material3.X_2.a;
            androidx.compose.material3.W_2 colors = androidx.compose.material3.X_2.a(F0.a_2.a(composer, 2131099821), ((androidx.compose.material.Y_2) composer.consume(androidx.compose.material.a0_2.a)).i(), composer, 12);
            String text = F0.f_2.b(composer, 2132017719);
            androidx.compose.foundation.shape.c_2 shape = androidx.compose.foundation.shape.d_2.a(20);
            Modifier.Companion companion = Modifier.Companion;
            // The 16 spacing fills the first and third padding slots, and the 20 spacing the
            // second and fourth.
            Spacing spacing16 = Spacing.SMALL_16;
            float startPadding = spacing16.getSpace_D9Ej5fM();
            float endPadding = spacing16.getSpace_D9Ej5fM();
            Spacing spacing20 = Spacing.SMALL_20;
            Modifier modifier = TestTagKt.testTag(r0_2.i(companion, startPadding, spacing20.getSpace_D9Ej5fM(), endPadding, spacing20.getSpace_D9Ej5fM()), "bellaRix:interacScreen:gotItButton");
            Function0 function0 = this.$onGotIt;
            // Reuse the remembered click handler unless the callback changed
            boolean changed = composer.changedInstance(function0);
            Object remembered = composer.rememberedValue();
            if (changed || remembered == Composer.Companion.a) {
                remembered = new GotItClickAction(function0);
                // Storing the wrapper keeps one instance across recompositions, so the button
                // receives a stable onClick until the callback changes.
                composer.updateRememberedValue(remembered);
            }
            Function0 onClick = (Function0) remembered;
            ButtonsKt.Button(modifier, null, colors, text, false, false, null, InteracComposables.gotItButtonContent, shape, onClick, composer, 805306368, 498);
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
