/*
 * When invoked, hands the captured UiState a new SwapEmptyState as its effect, the function that
 * yields the ShowHowToSwapDialog event.
 */
package ca.renlerix.retail.loyalty.offers.v3.offers.widgets.offer.swap;

public final class SwapRegisterAction implements kotlin.jvm.functions.Function0 {
    public final ca.renlerix.retail.common.presentation.core.ui.base.UiState $event$inlined;

    public SwapRegisterAction(ca.renlerix.retail.common.presentation.core.ui.base.UiState event) {
        this.$event$inlined = event;
    }

    @Override
    public final Object invoke() {
        // A fresh instance is made on each call, and SwapEmptyState holds no state.
        this.$event$inlined.setEffect(new SwapEmptyState());
        return kotlin.Unit.INSTANCE;
    }
}
