package ca.renlerix.retail.loyalty.card_transactions;

import androidx.compose.foundation.layout.K0_2;
import androidx.compose.material.j1_2;
import androidx.compose.material3.d5_2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

import functions.TwoArgFunction;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CheckKt;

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
        if (((intValue & 3) != 2 || !composer.getSkipping())) {
            j1_2.b(CheckKt.getCheck(Icons.Filled.INSTANCE), null, K0_2.m(Modifier.Companion, d5_2.a), ColorToken.RED.getColor_0d7_KjU(), composer, 3120, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
