/*
 * Chooses its result by the int stored at construction: 0 returns the shared UnauthorizedError
 * singleton, and any other value returns whatever y_2.d() gives.
 */
package ca.renlerix.retail.loyalty.offers.v3.offers.reducer;

import ca.renlerix.retail.loyalty.offers.v3.offers.SwapEvent;

import kotlin.jvm.functions.Function0;

public final class SwitchStateProvider implements Function0 {
    public final int $state;

    public SwitchStateProvider(int i) {
        this.$state = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.$state) {
            case 0:
                return SwapEvent.UnauthorizedError.INSTANCE;
            default:
                return com.braze.managers.y_2.d();
        }
    }
}
