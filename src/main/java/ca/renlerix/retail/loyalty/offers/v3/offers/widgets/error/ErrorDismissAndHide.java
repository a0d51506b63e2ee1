/*
 * Runs the captured dismiss callback and then writes false into the captured visibility state,
 * combining a caller's handler with hiding in one no-argument function.
 */
package ca.renlerix.retail.loyalty.offers.v3.offers.widgets.error;

public final class ErrorDismissAndHide implements kotlin.jvm.functions.Function0 {
    public final kotlin.jvm.functions.Function0 $onDismiss$inlined;
    public final androidx.compose.runtime.MutableState $visible$inlined;

    public ErrorDismissAndHide(kotlin.jvm.functions.Function0 onDismiss, androidx.compose.runtime.MutableState visible) {
        this.$onDismiss$inlined = onDismiss;
        this.$visible$inlined = visible;
    }

    @Override
    public final Object invoke() {
        // The callback runs first, so it still sees visible as true, and if it throws, the state
        // is left unchanged.
        this.$onDismiss$inlined.invoke();
        this.$visible$inlined.setValue(Boolean.FALSE);
        return kotlin.Unit.INSTANCE;
    }
}
