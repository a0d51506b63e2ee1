/*
 * Returns SwapEvent.PartialAuthorizedError.INSTANCE on every invoke, so every caller gets the same
 * shared instance rather than a new event.
 */
package ca.renlerix.retail.loyalty.offers.v3.offers.reducer;

import ca.renlerix.retail.loyalty.offers.v3.offers.SwapEvent;

import kotlin.jvm.functions.Function0;

public final class DefaultStateSupplier implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return SwapEvent.PartialAuthorizedError.INSTANCE;
    }
}
