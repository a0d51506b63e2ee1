/*
 * Composable content that draws a fixed drawable resource as an icon with the default tint and no
 * content description.
 */
package ca.renlerix.retail.loyalty.card_transactions;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.PainterResources_androidKt;

import app.compose.semantics.JavaCompose;

import functions.TwoArgFunction;

import kotlin.Unit;


public final class EmptyStateIconContent implements TwoArgFunction {

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer1 = (Composer) composer;
        int intValue = (Integer) changed;
        // Draw the icon only when needed, otherwise skip the group
        if (((intValue & 3) != 2 || !composer1.getSkipping())) {
            JavaCompose.iconDefaultTint(PainterResources_androidKt.painterResource(2131231568, composer1, 6), null, Modifier.Companion, composer1, 48);
        } else {
            composer1.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
