/*
 * Reset handler that empties the query state first and then passes Unit to onReset, so onReset
 * already sees an empty query. It returns the same Unit it passed.
 */
package ca.renlerix.retail.loyalty.offers.v3.offers.widgets;

import androidx.compose.runtime.MutableState;

import functions.OneArgFunction;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class SearchResetAction implements Function0 {
    public final OneArgFunction onReset;
    public final MutableState queryState;

    public SearchResetAction(OneArgFunction onReset, MutableState queryState) {
        this.onReset = onReset;
        this.queryState = queryState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.queryState.setValue("");
        Unit unit = Unit.INSTANCE;
        this.onReset.invoke(unit);
        return unit;
    }
}
