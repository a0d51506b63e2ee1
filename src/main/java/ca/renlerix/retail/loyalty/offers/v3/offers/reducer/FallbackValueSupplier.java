/*
 * Picks a value by the id fixed at construction. An id of 0 yields
 * SwapEvent.UnauthorizedError.INSTANCE, and every other id falls to the default branch and returns
 * the result of com.braze.managers.z_2.b().
 */
package ca.renlerix.retail.loyalty.offers.v3.offers.reducer;

import ca.renlerix.retail.loyalty.offers.v3.offers.SwapEvent;

import kotlin.jvm.functions.Function0;

public final class FallbackValueSupplier implements Function0 {
    // Selects which of the shared lambda bodies runs.
    public final int id;

    public FallbackValueSupplier(int id) {
        this.id = id;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return SwapEvent.UnauthorizedError.INSTANCE;
            default:
                return com.braze.managers.z_2.b();
        }
    }
}
