package ca.renlerix.retail.loyalty.card_transactions;

import androidx.compose.material.j1_2;
import androidx.compose.runtime.Composer;

import functions.TwoArgFunction;

import kotlin.Unit;

import res.PainterResources;

public final class EmptyStateIconContent implements TwoArgFunction {

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer1 = (Composer) composer;
        // changed must be an Integer or the cast throws.
        int intValue = (Integer) changed;
        // Draw the icon only when needed, otherwise skip the group
        if (((intValue & 3) != 2 || !composer1.getSkipping())) {
            j1_2.b(PainterResources.painterResource(2131231568, composer1, 6), null, null, 0L, composer1, 48, 12);
        } else {
            composer1.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
