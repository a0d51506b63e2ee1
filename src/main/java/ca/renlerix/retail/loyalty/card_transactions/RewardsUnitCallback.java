/*
 * Turns a one-argument callback into a no-argument action by calling it with Unit.
 */
package ca.renlerix.retail.loyalty.card_transactions;

import kotlin.Unit;

import functions.OneArgFunction;

import kotlin.jvm.functions.Function0;

public final class RewardsUnitCallback implements Function0 {
    public final /* synthetic */ OneArgFunction callback;

    public RewardsUnitCallback(OneArgFunction oneArgFunction) {
        this.callback = oneArgFunction;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        // The same Unit is passed in and returned, so callers see no other result.
        this.callback.invoke(unit);
        return unit;
    }
}
