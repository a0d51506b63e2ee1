package ca.renlerix.retail.loyalty.offers.v3.offers.reducer;

import ca.renlerix.retail.loyalty.offers.v3.offers.SwapEvent;

import kotlin.jvm.functions.Function0;

/**
 * Returns the shared PartialAuthorizedError singleton, so every result is the same instance.
 */
public final class DefaultStateProvider implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return SwapEvent.PartialAuthorizedError.INSTANCE;
    }
}
