package ca.renlerix.retail.loyalty.card_transactions;

import androidx.compose.material3.c5_2;
import androidx.compose.material3.d5_2;
import androidx.compose.material3.g5_2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import composables.ComposableLambda;

import kotlin.Unit;

import functions.OneArgFunction;
import functions.TwoArgFunction;

import app.ui.color.ColorToken;

/**
 * Read-only rewards switch showing the checked state fixed at construction.
 */
public final class RewardsSwitchComposable implements TwoArgFunction {
    public final /* synthetic */ boolean checked;

    public RewardsSwitchComposable(boolean z) {
        this.checked = z;
    }

    @Override // functions.TwoArgFunction
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        if (((intValue & 3) != 2 || !composer.getSkipping())) {
            Modifier.Companion companion = Modifier.Companion;
            float iconSize = d5_2.a;
            ColorToken white = ColorToken.WHITE;
            long c2 = white.getColor_0d7_KjU();
            ColorToken colorToken = ColorToken.RED;
            // Colour order matters: WHITE, RED, RED, SWITCH_OFF_COLOR, WHITE, SWITCH_OFF_COLOR,
            // then composer.
            c5_2 colors = d5_2.a(c2, colorToken.getColor_0d7_KjU(), colorToken.getColor_0d7_KjU(), ColorToken.SWITCH_OFF_COLOR.getColor_0d7_KjU(), white.getColor_0d7_KjU(), ColorToken.SWITCH_OFF_COLOR.getColor_0d7_KjU(), composer);
            // Thumb content appears only while checked; the unchecked state passes null.
            ComposableLambda thumbContent = this.checked ? RewardsComposableSingletons.lambda7 : null;
            // Remember a single no-op change handler across recompositions
            Object rememberedValue = composer.rememberedValue();
            if (rememberedValue == Composer.a_2.a) {
                rememberedValue = new NoOpBooleanCallback();
                composer.updateRememberedValue(rememberedValue);
            }
            // With the no-op handler, user toggles change nothing. To show another state, build a
            // new instance with a different checked value.
            g5_2.a(this.checked, (OneArgFunction) rememberedValue, companion, thumbContent, false, colors, composer, 432);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
