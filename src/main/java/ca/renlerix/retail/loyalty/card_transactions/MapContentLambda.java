/*
 * Composable content that re-renders RewardCardScreenKt.EmptyPlaceholder with a captured map. The
 * trailing constructor int is not stored, and each call sends updateChangedFlags(1) rather than
 * the incoming changed argument.
 */
package ca.renlerix.retail.loyalty.card_transactions;

import java.util.Map;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import functions.TwoArgFunction;

import kotlin.Unit;

public final class MapContentLambda implements TwoArgFunction {

    public final Map items;

    public MapContentLambda(Map items, int unused) {
        this.items = items;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer1 = (Composer) composer;
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(1);
        RewardCardScreenKt.EmptyPlaceholder(this.items, composer1, updatedChanged);
        return Unit.INSTANCE;
    }
}
