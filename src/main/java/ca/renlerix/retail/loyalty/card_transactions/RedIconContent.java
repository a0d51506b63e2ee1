/*
 * Composable content that draws the filled check icon with no content description, sized by
 * RewardsJavaCompose.switchIconSize() and tinted with the red color token.
 */
package ca.renlerix.retail.loyalty.card_transactions;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.compose.semantics.JavaCompose;
import app.ui.color.ColorToken;

import functions.TwoArgFunction;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CheckKt;

import kotlin.Unit;

public final class RedIconContent implements TwoArgFunction {

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer1 = (Composer) composer;
        int intValue = (Integer) changed;
        // Draw the icon only when needed, otherwise skip the group
        if (((intValue & 3) != 2 || !composer1.getSkipping())) {
            androidx.compose.ui.graphics.vector.ImageVector icon = CheckKt.getCheck(Icons.Filled.INSTANCE);
            // The tint is read from ColorToken.RED on each composition rather than captured.
            long colorValue = ColorToken.RED.getColor_0d7_KjU();
            JavaCompose.iconVector(icon, null, JavaCompose.size(Modifier.Companion, RewardsJavaCompose.switchIconSize()), colorValue, composer1, 3120);
        } else {
            composer1.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
