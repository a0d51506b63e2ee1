/*
 * Returns the shared already-exists swap error singleton on each call, so callers always get the
 * same instance.
 */
package ca.renlerix.retail.loyalty.offers.v3.offers.reducer;

import ca.renlerix.retail.loyalty.offers.v3.offers.SwapEvent;

import kotlin.jvm.functions.Function0;

public final class AlreadyExistSwapErrorProvider implements Function0<SwapEvent> {
    @Override // kotlin.jvm.functions.Function0
    public final SwapEvent invoke() {
        return SwapEvent.AlreadyExistSwapError.INSTANCE;
    }
}
