/*
 * Composable body that draws a Material 3 switch showing checked, with colours from ColorToken
 * values. The thumb shows a red icon only when checked. The change handler is remembered and
 * ignores changes, so the switch state follows only the captured value.
 */
package ca.renlerix.retail.loyalty.card_transactions;

import androidx.compose.material3.SwitchColors;
import androidx.compose.material3.SwitchKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;


import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.ui.color.ColorToken;

public final class RewardsSwitchComposable implements Function2 {
    public final /* synthetic */ boolean checked;

    public RewardsSwitchComposable(boolean checked) {
        this.checked = checked;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // Low flag bits of 2 with a skipping composer skip the group; otherwise the switch is
        // drawn again.
        if (((intValue & 3) != 2 || !composer.getSkipping())) {
            Modifier.Companion companion = Modifier.Companion;
            float iconSize = RewardsJavaCompose.switchIconSize();
            ColorToken white = ColorToken.WHITE;
            long c2 = white.getColor_0d7_KjU();
            ColorToken colorToken = ColorToken.RED;
            // Six colours go in this order: white, red, red, off colour, white, off colour. The
            // meaning of each slot is fixed by switchColors.
            SwitchColors colors = RewardsJavaCompose.switchColors(c2, colorToken.getColor_0d7_KjU(), colorToken.getColor_0d7_KjU(), ColorToken.SWITCH_OFF_COLOR.getColor_0d7_KjU(), white.getColor_0d7_KjU(), ColorToken.SWITCH_OFF_COLOR.getColor_0d7_KjU(), composer, 0);
            // A null thumb content leaves the thumb empty when unchecked.
            Function2 thumbContent = this.checked ? RewardsComposableSingletons.redIcon : null;
            // Remember a single no-op change handler across recompositions
            Object rememberedValue = composer.rememberedValue();
            // The empty sentinel appears only on the first composition. Later passes get the same
            // NoOpBooleanCallback back, which keeps the handler stable.
            if (rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new NoOpBooleanCallback();
                composer.updateRememberedValue(rememberedValue);
            }
            // Enabled is passed as false, so the switch is drawn disabled; its handler ignores
            // changes in any case.
            SwitchKt.Switch(this.checked, (Function1) rememberedValue, companion, thumbContent, false, colors, null, composer, 432, 64);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
