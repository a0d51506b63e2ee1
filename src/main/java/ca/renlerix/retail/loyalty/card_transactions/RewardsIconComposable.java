package ca.renlerix.retail.loyalty.card_transactions;

import androidx.compose.foundation.layout.K0_2;
import androidx.compose.material.j1_2;
import androidx.compose.material3.d5_2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

import functions.TwoArgFunction;

import material.icons.CheckIcon;

import app.ui.color.ColorToken;

/**
 * Draws the Check icon in ColorToken.RED and keeps no state of its own.
 */
public final class RewardsIconComposable implements TwoArgFunction {
    public RewardsIconComposable() {
    }

    @Override // functions.TwoArgFunction
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // Both values given to composer.p come from the low two bits of the int: 2 gives 0 and
        // false, and 3 gives 1 and true.
        if (composer.p(intValue & 1, (intValue & 3) != 2)) {
            j1_2.b(CheckIcon.getCheck(), null, K0_2.m(Modifier.i0, d5_2.a), ColorToken.RED.getColor_0d7_KjU(), composer, 3120, 0);
        } else {
            composer.G();
        }
        return Unit.INSTANCE;
    }
}
