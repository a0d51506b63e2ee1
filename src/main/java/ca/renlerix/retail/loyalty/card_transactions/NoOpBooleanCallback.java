package ca.renlerix.retail.loyalty.card_transactions;

import kotlin.Unit;

import functions.OneArgFunction;

public final class NoOpBooleanCallback implements OneArgFunction {
    @Override // functions.OneArgFunction
    public final Object invoke(Object obj) {
        ((Boolean) obj).booleanValue();
        return Unit.INSTANCE;
    }
}
