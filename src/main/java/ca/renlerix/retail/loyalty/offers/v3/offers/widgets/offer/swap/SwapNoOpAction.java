/*
 * A no-argument function that does nothing and returns Unit.
 */
package ca.renlerix.retail.loyalty.offers.v3.offers.widgets.offer.swap;

public final class SwapNoOpAction implements kotlin.jvm.functions.Function0 {
    @Override
    public final Object invoke() {
        return kotlin.Unit.INSTANCE;
    }
}
