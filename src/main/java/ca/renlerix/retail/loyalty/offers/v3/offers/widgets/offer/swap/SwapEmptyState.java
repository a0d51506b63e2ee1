/*
 * Returns the shared ShowHowToSwapDialog singleton on each call, so no new event object is
 * created.
 */
package ca.renlerix.retail.loyalty.offers.v3.offers.widgets.offer.swap;

public final class SwapEmptyState implements kotlin.jvm.functions.Function0 {
    @Override
    public final Object invoke() {
        return ca.renlerix.retail.loyalty.offers.v3.offers.SwapEvent.ShowHowToSwapDialog.INSTANCE;
    }
}
