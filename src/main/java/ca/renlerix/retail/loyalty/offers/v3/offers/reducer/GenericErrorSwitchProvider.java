/*
 * Picks its result by the int fixed at construction: 0 yields the shared GenericError singleton,
 * and any other value yields whatever y_2.e() returns.
 */
package ca.renlerix.retail.loyalty.offers.v3.offers.reducer;

import ca.renlerix.retail.loyalty.offers.v3.offers.SwapEvent;

import kotlin.jvm.functions.Function0;

public final class GenericErrorSwitchProvider implements Function0 {
    public final int $state;

    public GenericErrorSwitchProvider(int i) {
        this.$state = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.$state) {
            case 0:
                return SwapEvent.GenericError.INSTANCE;
            default:
                return com.braze.managers.y_2.e();
        }
    }
}
