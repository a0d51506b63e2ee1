/*
 * Writes false into the captured MutableState when invoked. Unlike ErrorDismissAndHide, it calls
 * no dismiss callback, and readers of the state recompose with the new value.
 */
package ca.renlerix.retail.loyalty.offers.v3.offers.widgets.error;

public final class ErrorDismissAction implements kotlin.jvm.functions.Function0 {
    public final androidx.compose.runtime.MutableState $visible$inlined;

    public ErrorDismissAction(androidx.compose.runtime.MutableState visible) {
        this.$visible$inlined = visible;
    }

    @Override
    public final Object invoke() {
        this.$visible$inlined.setValue(Boolean.FALSE);
        return kotlin.Unit.INSTANCE;
    }
}
