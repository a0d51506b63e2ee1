/*
 * Picks a value by the id fixed at construction. An id of 0 yields
 * SwapEvent.PartialAuthorizedError.INSTANCE, and any other id, such as 1 or -1, falls to the
 * default branch and returns whatever com.braze.managers.z_2.a() returns.
 */
package ca.renlerix.retail.loyalty.offers.v3.offers.reducer;

import ca.renlerix.retail.loyalty.offers.v3.offers.SwapEvent;

import kotlin.jvm.functions.Function0;

public final class DefaultValueSupplier implements Function0 {
    // Selects which of the shared lambda bodies runs.
    public final int id;

    public DefaultValueSupplier(int id) {
        this.id = id;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return SwapEvent.PartialAuthorizedError.INSTANCE;
            default:
                return com.braze.managers.z_2.a();
        }
    }
}
