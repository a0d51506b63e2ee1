/*
 * Returns the shared out-of-stock swap error singleton on every call, so each result is the same
 * instance.
 */
package ca.renlerix.retail.loyalty.offers.v3.offers.reducer;

import ca.renlerix.retail.loyalty.offers.v3.offers.SwapEvent;

import kotlin.jvm.functions.Function0;

public final class OutOfStockSwapErrorProvider implements Function0<SwapEvent> {
    @Override // kotlin.jvm.functions.Function0
    public final SwapEvent invoke() {
        return SwapEvent.OutOfStockSwapError.INSTANCE;
    }
}
