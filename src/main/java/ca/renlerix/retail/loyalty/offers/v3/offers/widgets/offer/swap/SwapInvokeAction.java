/*
 * Wraps a no-argument callback so that invoking it runs the callback once and always returns Unit,
 * discarding whatever the callback returned.
 */
package ca.renlerix.retail.loyalty.offers.v3.offers.widgets.offer.swap;

public final class SwapInvokeAction implements kotlin.jvm.functions.Function0 {
    public final kotlin.jvm.functions.Function0 $onClick$inlined;

    public SwapInvokeAction(kotlin.jvm.functions.Function0 onClick) {
        this.$onClick$inlined = onClick;
    }

    @Override
    public final Object invoke() {
        this.$onClick$inlined.invoke();
        return kotlin.Unit.INSTANCE;
    }
}
