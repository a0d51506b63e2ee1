package ca.renlerix.retail.loyalty.card_transactions;

import androidx.compose.material.j1_2;
import androidx.compose.material3.d5_2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.ui.color.ColorToken;

import functions.TwoArgFunction;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CheckKt;

import kotlin.Unit;

public final class RedIconContent implements TwoArgFunction {

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer1 = (Composer) composer;
        // changed must be an Integer or the cast throws.
        int intValue = (Integer) changed;
        // Draw the icon only when needed, otherwise skip the group
        if (((intValue & 3) != 2 || !composer1.getSkipping())) {
            androidx.compose.ui.graphics.vector.b_2 icon = CheckKt.getCheck(Icons.Filled.INSTANCE);
            // The tint is read from ColorToken.RED on each composition rather than captured.
            long colorValue = ColorToken.RED.getColor_0d7_KjU();
            j1_2.b(icon, null, androidx.compose.foundation.layout.K0_2.m(Modifier.Companion, d5_2.a), colorValue, composer1, 3120, 0);
        } else {
            composer1.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
