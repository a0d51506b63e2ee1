/*
 * A change handler that takes a Boolean, ignores it and returns Unit.
 */
package ca.renlerix.retail.loyalty.card_transactions;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class NoOpBooleanCallback implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ((Boolean) obj).booleanValue();
        return Unit.INSTANCE;
    }
}
