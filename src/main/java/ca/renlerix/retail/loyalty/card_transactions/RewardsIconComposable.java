/*
 * Composable body that draws a filled check vector sized by RewardsJavaCompose.switchIconSize,
 * unless Compose can skip the group.
 */
package ca.renlerix.retail.loyalty.card_transactions;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

import functions.TwoArgFunction;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CheckKt;

import app.compose.semantics.JavaCompose;
import app.ui.color.ColorToken;

/**
 * Draws the Check icon in ColorToken.RED and keeps no state of its own.
 */
public final class RewardsIconComposable implements TwoArgFunction {
    /**
     * There are no fields, so every instance draws the same thing.
     */
    public RewardsIconComposable() {
    }

    @Override // functions.TwoArgFunction
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // Low flag bits of 2 with a skipping composer skip the group; otherwise the icon is
        // emitted again.
        if (((intValue & 3) != 2 || !composer.getSkipping())) {
            // The content description is null, and both size and tint come from shared values, so
            // changing switchIconSize or the RED token changes this icon.
            JavaCompose.iconVector(CheckKt.getCheck(Icons.Filled.INSTANCE), null, JavaCompose.size(Modifier.Companion, RewardsJavaCompose.switchIconSize()), ColorToken.RED.getColor_0d7_KjU(), composer, 3120);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
