/*
 * When invoked with no arguments, calls the captured one-argument callback with a fixed integer
 * boxed by Integer.valueOf. It returns Unit whatever the callback returns.
 */
package ca.renlerix.retail.loyalty.offers.v3.offers.widgets.error;

public final class ShowMessageAction implements kotlin.jvm.functions.Function0 {
    public final kotlin.jvm.functions.Function1 $onAction$inlined;

    public ShowMessageAction(kotlin.jvm.functions.Function1 onAction) {
        this.$onAction$inlined = onAction;
    }

    @Override
    public final Object invoke() {
        // hands a resource id to the callback
        this.$onAction$inlined.invoke(Integer.valueOf(2132019825));
        return kotlin.Unit.INSTANCE;
    }
}
